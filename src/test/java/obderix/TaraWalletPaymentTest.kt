package obderix

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.Configuration
import androidx.work.WorkManager
import app.bralavex.viewmodel.TaraPaymentViewModel
import app.domain.GetAppConfigUseCase
import app.payment2.PaymentNavGraph
import app.state.Success
import app.ui.theme.PassengerTheme
import hints.HintsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.HintEndpoints
import passenger.server.RideEndpoints
import passenger.server.TaraEndpoints
import payment.method.usecase.FetchRemotePaymentSetting
import ride.usecase.GetRideStatusV22UseCase
import ridestate.PaymentSettingsApi
import tara.wallet2.RegisterBralaVexUseCase
import testing.StandInApp
import testing.ThemedActivity
import testing.nodes
import testing.clickable
import testing.clickables
import testing.settle
import testing.textOf
import testing.requestRideAs
import testing.startRideKoin
import testing.serverRide
import testing.waitUntil

/**
 * Paying a ride from the Tara wallet, through the payment graph as the in-ride change-payment page hosts it: a passenger
 * with an active Tara wallet and no credit changes the ride to Tara; the graph opens the Tara payment page, which lists
 * the passenger's Tara accounts, has a one-time code sent and pays the ride's share with it on the stand-in server (a wrong
 * code, and a share above the account's balance, are refused with the server's reason). A
 * passenger who may still activate the wallet is shown the server's Tara education before its activation page, once,
 * and activates it there; the payment page's settings deactivate it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaraWalletPaymentTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    /** The Tara payment page of [phone]'s accepted ride, reached from the payment graph with the wallet active. */
    private fun taraPaymentPage(phone: String): Pair<RideEndpoints.Ride, android.view.View> {
        val koin = app.koin
        val rideId = requestRideAs(app.server, koin, phone)
        val serverRide = RideEndpoints.advance(app.server, rideId, "accept")
        runBlocking {
            // Activating the wallet as the Tara activation page does; the stand-in gives the passenger one Tara account.
            koin.get<RegisterBralaVexUseCase>().execute()
            koin.get<GetAppConfigUseCase>().execute()
            koin.get<PaymentSettingsApi>().setRide(koin.serverRide(rideId))
            koin.get<GetRideStatusV22UseCase>().coroutine(Unit)
            koin.get<FetchRemotePaymentSetting>().execute()
        }

        val root = showPaymentGraph()

        settle(root) { clickables(root, "Change to tara wallet").isNotEmpty() }
        clickables(root, "Change to tara wallet").first().config[SemanticsActions.OnClick].action!!.invoke()
        // The wallet does not cover the share: the page's own pay button changes the ride to the picked method.
        val picked = System.currentTimeMillis() + 500
        settle(root) { System.currentTimeMillis() > picked && clickables(root, "Pay").any(::enabled) }
        clickables(root, "Pay").first(::enabled).config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickables(root, "Request otp").isNotEmpty() }
        return serverRide to root
    }

    @Test
    fun aRideIsPaidFromATaraAccountWithTheCodeSentForIt() {
        val (serverRide, root) = taraPaymentPage("09120000095")
        val rideId = serverRide.id

        clickables(root, "Request otp").first().config[SemanticsActions.OnClick].action!!.invoke()
        val store = TaraEndpoints.store(app.server)
        settle(root) { store.codes.isNotEmpty() }
        // A wrong code is refused: the server's reason shows under the code and the page stays to take the right one. So
        // is a share above the account's balance, under the account, until the account is topped up elsewhere.
        val code = store.codes.values.single()
        store.balances["TARA-09120000095"] = serverRide.passengerShare - 1
        val wrong = if (code == "000000") "111111" else "000000"
        for ((typed, refusal) in listOf(wrong to "The code is not correct", code to "The account's balance is less than the payment", code to null)) {
            nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
            settle(root) { clickables(root, "Pay").any(::enabled) }
            clickables(root, "Pay").first(::enabled).config[SemanticsActions.OnClick].action!!.invoke()
            if (refusal != null) settle(root) { nodes(root).any { textOf(it) == refusal } }
            if (typed == code) store.balances["TARA-09120000095"] = TaraEndpoints.OPENING_BALANCE
        }

        settle(root) { nodes(root).any { textOf(it) == "Tara wallet successful payment" } }
        assertEquals("TARA_IPG", serverRide.paymentMethod)
        assertEquals("TARA-09120000095", store.purchases[rideId]?.accountNumber)
    }

    @Test
    fun theTaraOnboardingLeadsAPassengerWhoMayActivateTheWalletToItsActivation() {
        val koin = app.koin
        val rideId = requestRideAs(app.server, koin, "09120000096")
        RideEndpoints.advance(app.server, rideId, "accept")
        runBlocking {
            koin.get<GetAppConfigUseCase>().execute()
            koin.get<PaymentSettingsApi>().setRide(koin.serverRide(rideId))
            koin.get<GetRideStatusV22UseCase>().coroutine(Unit)
            koin.get<FetchRemotePaymentSetting>().execute()
            // As the ride home does when it opens.
            koin.get<HintsDataStore>().getAndUpdateHints()
        }
        val root = showPaymentGraph()

        settle(root) { clickables(root, "More payment methods").isNotEmpty() }
        clickables(root, "More payment methods").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickables(root, "Activate").isNotEmpty() }
        // As a passenger would, tap once the page has its education hint (it marks the hint seen when it gets it).
        val education = HintEndpoints.taraEducation
        settle(root) { education.first in HintEndpoints.doneKeys(app.server) }
        clickables(root, "Activate").first().config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { nodes(root).any { textOf(it) == education.third } }
        clickables(root, "Activate").last().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickables(root, "Activate Tara wallet").isNotEmpty() }
        assertTrue(nodes(root).none { textOf(it) == education.third })

        // The activation waits for the rules to be agreed to; then the wallet is active on the server and the page says so.
        assertTrue(clickables(root, "Activate Tara wallet").none(::enabled))
        clickable(root, "I read rules and agree")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickables(root, "Activate Tara wallet").any(::enabled) }
        clickables(root, "Activate Tara wallet").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { nodes(root).any { textOf(it) == "Successfull activation of tara wallet" } }
        assertTrue(app.server.state.session.user("09120000096").id in TaraEndpoints.store(app.server).registered)
    }

    @Test
    fun theWalletDeactivatedFromThePaymentPagesSettingsIsNoLongerActiveAndThePageCloses() {
        val (_, root) = taraPaymentPage("09120000097")
        clickables(root, "Settings").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickables(root, "Deactivate tara").isNotEmpty() }
        clickables(root, "Deactivate tara").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickables(root, "Deactivate").isNotEmpty() }
        clickables(root, "Deactivate").first().config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { clickables(root, "Request otp").isEmpty() }
        assertTrue(app.server.state.session.user("09120000097").id !in TaraEndpoints.store(app.server).registered)
        settle(root) { clickables(root, "Change to tara wallet").isNotEmpty() }
    }

    @Test
    fun taraAccountsComingBackEmptyLeaveNoAccountChosen() {
        taraPaymentPage("09120000098")
        TaraEndpoints.store(app.server).accounts.values.forEach { it.clear() }

        val payment = app.koin.get<TaraPaymentViewModel> { parametersOf(1000L) }
        waitUntil { payment.currentState.accountsState is Success }
        assertEquals(null, payment.currentState.selectedAccount)
    }

    private fun showPaymentGraph(): android.view.View {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        activity.setContent {
            PassengerTheme {
                PaymentNavGraph(onBNPLButtonClicked = {}, onDirectDebitSettingPressed = {}, onPaymentChanged = {}, onBackPressed = {})
            }
        }
        return activity.window.decorView
    }

    private fun enabled(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Disabled) == null
}
