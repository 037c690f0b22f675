/*
 * Tests credit top-up through CreditViewModel, using creditModule and a pack Retrofit pointed at a
 * StandInServer user. reloadCredit fetches the balance with GetCreditUseCase and pushes it as
 * Loaded into CreditStateUpdater. The view model's currentCredit reflects that state, so the
 * balance changes only after a reload. A charge returns a bank payment that the server credits
 * once it is marked paid. A zero charge fails, and the Pay button stays disabled for an amount
 * below the minimum. @After stops Koin and then the server.
 */
package credit

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.errors2.ErrorParser
import app.flow.CoroutineDispatcherProvider
import app.plate.model.CreditLoadState
import app.update.Failed
import app.update.Loaded
import app.util.DispatcherProviders
import app.ui.theme.PassengerTheme
import credit.screen.CreditViewModel
import credit.screen.PaymentButton
import credit2.CreditStateUpdater
import credit2.GetCreditUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.CreditEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import testing.ThemedActivity
import testing.clickables
import testing.packRetrofit
import testing.settle
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000002")
    private val koin = startKoin {
        modules(creditModule(), module {
            // The named qualifier must match the one creditModule asks for, or the credit calls
            // cannot resolve their Retrofit.
            single<Retrofit>(named("pack-retrofit")) { packRetrofit(server, user) }
            single<ErrorParser> { app.errors.ErrorParser(ApplicationProvider.getApplicationContext()) }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        })
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun reloadCredit() = runBlocking {
        // runBlocking makes the fetch and the push complete before the test moves on.
        koin.get<CreditStateUpdater>()(Loaded(koin.get<GetCreditUseCase>()()))
    }

    @Test
    fun chargingGivesABankPaymentAndTheCreditGrowsOnlyOnceItIsPaid() {
        val vm = koin.get<CreditViewModel>()
        reloadCredit()
        waitUntil { vm.currentState.currentCredit is CreditLoadState.LoadedCreditAndCurrency }
        // A new server user starts with a balance of 0.
        assertEquals(0L, (vm.currentState.currentCredit as CreditLoadState.LoadedCreditAndCurrency).credit.amount)

        vm.chargeUserCredit(20_000)
        waitUntil { vm.currentState.increaseCredit is Loaded }
        val payment = (vm.currentState.increaseCredit as Loaded).data.paymentTransaction
        // The payment URL carries its token at the end, which is the token used to pay below.
        assertTrue(payment.url.endsWith(payment.token))

        // Unpaid, the balance stays as it was.
        reloadCredit()
        // No wait is needed here: the unpaid balance is the 0 already shown.
        assertEquals(0L, (vm.currentState.currentCredit as CreditLoadState.LoadedCreditAndCurrency).credit.amount)

        // The server marks the payment paid by its token; only a later reload brings the new
        // balance in.
        CreditEndpoints.store(server).pay(payment.token)
        reloadCredit()
        waitUntil { (vm.currentState.currentCredit as CreditLoadState.LoadedCreditAndCurrency).credit.amount == 20_000L }
        // The server itself now reports 20,000, not only the view model.
        assertEquals(20_000L, runBlocking { koin.get<GetCreditUseCase>()().credit.amount })
    }

    @Test
    fun aChargeOfNothingFails() {
        val vm = koin.get<CreditViewModel>()
        vm.chargeUserCredit(0)
        // Zero is refused and ends in Failed rather than a payment.
        waitUntil { vm.currentState.increaseCredit is Failed }
    }

    @Test
    fun payStaysOffBelowTheTenThousandTomanMinimum() {
        val vm = koin.get<CreditViewModel>()
        // The activity is built through setup() so the Compose content can attach to a live
        // window.
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        // One tap on plus from 0 gives 5000.
        activity.setContent { PassengerTheme { PaymentButton(5_000L, {}, vm.currentState.increaseCredit) } }
        val root = activity.window.decorView
        // settle keeps running until a clickable node labeled "Pay" appears in the composed tree.
        settle(root) { clickables(root, "Pay").isNotEmpty() }
        // Exactly one Pay node exists, and it carries the Disabled semantics property.
        assertTrue(clickables(root, "Pay").single().config.contains(SemanticsProperties.Disabled))
    }
}
