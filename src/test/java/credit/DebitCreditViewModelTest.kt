/*
 * Runs the in-ride top-up through DebitCreditViewModel, taking server and Koin from the StandInApp
 * rule. The passenger is signed in with a credit of 20,000 and no pay-later contract, and is put
 * on an on-board ride with a share of 90,000. The view model fills in the 70,000 shortfall and
 * reports direct debit as unavailable. It refuses a tiny amount, then starts a bank payment for
 * the full shortfall that the server keeps as unpaid.
 */
package credit

import android.app.Application
import app.credit3.DebitCreditViewModel
import app.credit3.DirectDebitEffect
import app.credit3.DirectDebitUiState
import app.state.Success
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.CreditEndpoints
import payment.PaymentManager
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Invest
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import testing.StandInApp
import testing.waitUntil
import testing.standInRide

/** The in-ride credit top-up (DebitCreditViewModel from the app's credit module) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebitCreditViewModelTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    @Test
    fun theShortfallIsFilledInAndPaidThroughTheBankWhileItStaysUnpaid() {
        val phone = "09120000091"
        app.signIn(phone)
        // Credit of 20,000 in the payment setting; the BNPL setting has no contract, which leads
        // to the direct-debit Error state below.
        koin.get<PaymentManager>().setPaymentInfo(
            PaymentSetting(CreditInfo("20,000", 20_000, 1f, emptyList()), BNPLUserSetting(null, false, null, null), null, null, Invest.Unavailable)
        )
        koin.get<RideStateHolder>().setRide(
            standInRide("r1", RideStatus.ON_BOARD).copy(
                origin = Place.fixture, destinations = listOf(Place.fixture), passengerShare = 90_000,
                serviceKey = Ride.lineServiceKey, chatConfig = VelbeTixConfig(true, "room1"),
            )
        )
        // The Boolean parameter is passed through to the view model's Koin definition as given.
        val viewModel = koin.get<DebitCreditViewModel> { parametersOf(true) }

        // 90,000 share against 20,000 credit: the 70,000 missing is filled in; no contract, so no direct debit.
        waitUntil { viewModel.currentState.payableAmount == "70000" }
        waitUntil { viewModel.currentState.directDebitCreditState == DirectDebitUiState.Error }
        viewModel.paymentMethodChanged(true)
        // Direct debit is in Error, so choosing it leaves it unselected.
        assertFalse(viewModel.currentState.isDirectDebitSelected)

        // An amount below the minimum charge is refused: the bank is not asked.
        viewModel.amountChanged("50")
        // This pay with 50 sends nothing, as the single stored payment checked at the end shows.
        viewModel.pay()
        viewModel.amountChanged("70000")
        viewModel.pay()
        waitUntil { viewModel.currentState.payment is Success }
        val url = ((viewModel.currentState.payment as Success).data as DirectDebitEffect.NavigateToUrl).url!!
        // The token is the query value after "?token=", which is how the server stores the
        // payment.
        val token = url.substringAfter("?token=")
        val payment = CreditEndpoints.store(server).payments.getValue(token)
        assertEquals(70_000L, payment.amount)
        assertFalse(payment.paid)
        // The amount field is emptied once the payment has started.
        assertEquals("", viewModel.currentState.payableAmount)
        // Only the 70,000 request reached the server.
        assertEquals(1, CreditEndpoints.store(server).payments.size)
    }
}
