/*
 * Builds the in-ride ChangePaymentViewModel over a Koin graph from StandInApp. inRide signs a user
 * into AccountManager2 with tokens from the server session and sets an on-board ride whose
 * passenger share is 90,000. It also stores tipping info with a single 5,000 option and payment
 * settings carrying the given credit. The view model is fetched only after all of that, so it
 * starts from this state. The tests then change the purchase method and top-up, and read the
 * PaymentCheck in purchaseStatus.
 */
package payment.method

import android.app.Application
import app.account.AccountManager2
import app.payment.PaymentCheck
import app.paymentmethod.viewmodel.ChangePaymentViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.PaymentManager
import ridestate.PaymentSettingsApi
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.Invest
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import testing.StandInApp
import testing.startAppKoin
import testing.waitUntil
import tip.TipDataStore
import testing.standInRide

/** The in-ride payment method sheet, with the modules PassengerApplication.startKoinModules loads (startAppKoin), on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePaymentViewModelTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    private fun inRide(credit: Long): ChangePaymentViewModel {
        val phone = "09120000081"
        server.state.session.run {
            val user = user(phone)
            // Adds an account with a fresh refresh and access token for the user, so the view
            // model's requests are signed in.
            koin.get<AccountManager2>().addAccount(newRefreshToken(user), newAccessToken(user), phone)
        }
        val ride = standInRide("r1", RideStatus.ON_BOARD).copy(
            origin = Place.fixture, destinations = listOf(Place.fixture), passengerShare = 90_000,
            serviceKey = Ride.lineServiceKey, chatConfig = VelbeTixConfig(true, "room1"),
        )
        koin.get<PaymentSettingsApi>().setRide(ride)
        koin.get<TipDataStore>().updateRideTippingInfo(ride.id, TippingInfo(Tip(null, TipStatus.UNTIPPED), listOf(5_000), Currency("IRR")))
        // The credit is written both as text and as the amount, with no BNPL and with Invest
        // unavailable.
        koin.get<PaymentManager>().setPaymentInfo(
            PaymentSetting(CreditInfo("$credit", credit, 1f, emptyList()), BNPLUserSetting(null, false, null, null), null, null, Invest.Unavailable)
        )
        // The type is inferred from the return type, so this resolves ChangePaymentViewModel after
        // the ride, tip and payment settings are in place.
        return koin.get()
    }

    @Test
    fun cashStaysSufficientWhileTheWalletCoversTheShare() {
        val viewModel = inRide(credit = 120_000)
        viewModel.purchaseMethodChanged(PurchaseMethod.Cash)
        waitUntil { viewModel.currentState.purchaseStatus != null }
        // With 120,000 credit against the 90,000 share, cash is judged Sufficient for the whole
        // share.
        assertEquals(PaymentCheck.Sufficient(PurchaseMethod.Cash, 90_000), viewModel.currentState.purchaseStatus!!.first)
        assertEquals(PurchaseMethod.Cash, viewModel.currentState.selectedMethod)
    }

    @Test
    fun switchingToCashDropsTheChosenTopUp() {
        val viewModel = inRide(credit = 30_000)
        // With 30,000 credit the wallet leaves 60,000 of the 90,000 share uncovered.
        viewModel.purchaseMethodChanged(PurchaseMethod.TapsiWallet)
        viewModel.setTopUpValue(20_000)
        // The 20,000 top-up raises the insufficient share to 80,000, which is 60,000 plus 20,000.
        waitUntil { (viewModel.currentState.purchaseStatus?.first as? PaymentCheck.InSufficient)?.passengerShare == 80_000L }
        viewModel.purchaseMethodChanged(PurchaseMethod.Cash)
        // After switching to cash the share drops back to 60,000 and the chosen top-up is reset to
        // 0.
        waitUntil { (viewModel.currentState.purchaseStatus?.first as? PaymentCheck.InSufficient)?.passengerShare == 60_000L }
        assertEquals(0, viewModel.currentState.selectedTopUpValue)
    }
}
