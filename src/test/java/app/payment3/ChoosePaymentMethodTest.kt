package app.payment3

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.work.Configuration
import androidx.work.WorkManager
import app.payment2.PaymentNavGraph
import app.ui.theme.PassengerTheme
import app.util2.toLocaleDigits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.BnplEndpoints
import passenger.server.CreditEndpoints
import passenger.server.DirectDebitEndpoints
import passenger.server.RideEndpoints
import passenger.server.TipEndpoints
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import testing.StandInApp
import testing.ThemedActivity
import testing.acceptedRideWithWalletAs
import testing.clickable
import testing.nodes
import testing.settle
import testing.startRideKoin
import testing.textOf

/**
 * The ride's payment-method screen in the payment graph (PaymentNavGraph, as the in-ride change-payment page
 * hosts it): a passenger with a pay-later contract, paying cash, picks pay later and changes the ride to it on the
 * server; the graph reports the change (the Tapsi wallet is picked the same way on the in-ride page: ChangePaymentScreenTest).
 * A ride the credit does not cover is paid online: its pay button opens the bank's page for what the credit lacks.
 * A tip picked on the page is paid on the server and shown beside the tip button.
 * A passenger with a direct-debit contract sees the contract's limit on its row; its pay charges the credit through the contract.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChoosePaymentMethodTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    /** The payment graph as the in-ride change-payment page hosts it; [onPaymentChanged] hears the changes it reports. */
    private fun showPaymentGraph(onPaymentChanged: (PurchaseMethod) -> Unit = {}): ThemedActivity {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        activity.setContent {
            PassengerTheme { PaymentNavGraph(onBNPLButtonClicked = {}, onDirectDebitSettingPressed = {}, onPaymentChanged = onPaymentChanged, onBackPressed = {}) }
        }
        return activity
    }

    @Test
    fun aPassengerPayingLaterCanPickPayLaterForTheRide() {
        val phone = "09120000094"
        BnplEndpoints.store(app.server).contracts[app.server.state.session.user(phone).id] = BnplEndpoints.Contract("0012345678")
        val serverRide = acceptedRideWithWalletAs(app, phone)

        val changedTo = mutableListOf<PurchaseMethod>()
        val activity = showPaymentGraph { changedTo += it }
        val root = activity.window.decorView

        // The change button shows for any method other than the ride's own, not only those that take a tip or top-up.
        settle(root) { clickable(root, "Bnpl title") != null }
        clickable(root, "Bnpl title")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickable(root, "Change to bnpl") != null }
        clickable(root, "Change to bnpl")!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { changedTo.isNotEmpty() }
        assertEquals(listOf(PurchaseMethod.BNPL), changedTo)
        assertEquals("BNPL", serverRide.paymentMethod)
    }

    @Test
    fun aRideTheCreditDoesNotCoverIsPaidAtTheBank() {
        val phone = "09120000095"
        val serverRide = acceptedRideWithWalletAs(app, phone, credit = 0)

        val activity = showPaymentGraph()
        val root = activity.window.decorView

        settle(root) { clickable(root, "Pay") != null }
        clickable(root, "Pay")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The bank's page opens for the charge of what the credit lacks: the whole fare.
        settle(root) { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity.dataString!!
        assertTrue(page, page.startsWith(app.server.baseUrl + "v2/payment/bank?token="))
        assertEquals(serverRide.passengerShare, CreditEndpoints.store(app.server).payments.getValue(page.substringAfter("token=")).amount)
        // Left unpaid at the bank, the ride is paid as before; paid there, it is paid from the credit.
        assertEquals("CASH", serverRide.paymentMethod)
        CreditEndpoints.store(app.server).pay(page.substringAfter("token="))
        assertEquals("TAPSI_WALLET", serverRide.paymentMethod)
    }

    @Test
    fun aTipPickedOnThePageIsPaidOnTheServerAndShownBesideItsButton() {
        val serverRide = acceptedRideWithWalletAs(app, "09120000097", credit = 0)

        val activity = showPaymentGraph()
        val root = activity.window.decorView
        settle(root) { clickable(root, "Give tip") != null }
        clickable(root, "Give tip")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val amount = "${10_000.toLocaleDigits(true)} Toman"
        settle(root) { clickable(root, amount) != null }
        clickable(root, amount)!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { nodes(root).any { textOf(it) == "Value added: ${10_000.toLocaleDigits(true)}" } }
        assertEquals(10_000L, TipEndpoints.tips(app.server)[serverRide.id])
    }

    @Test
    fun aDirectDebitRowShowsTheContractsLimitAndItsPayChargesTheCredit() {
        val phone = "09120000096"
        val userId = app.server.state.session.user(phone).id
        val contract = DirectDebitEndpoints.Contract("BANK1", "6M", 3, 500_000, false, null)
        DirectDebitEndpoints.store(app.server).contracts[userId] = contract
        val serverRide = acceptedRideWithWalletAs(app, phone, credit = 0)

        val activity = showPaymentGraph()
        val root = activity.window.decorView
        settle(root) { clickable(root, "Direct pay") != null }
        assertTrue(nodes(root).mapNotNull(::textOf).toString(), nodes(root).any { textOf(it)?.contains(500_000.toLocaleDigits(true)) == true })

        // Its pay button has the contract charge the credit with what it lacks, from which the ride is paid at its end.
        clickable(root, "Pay")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { serverRide.paymentMethod != "CASH" }
        listOf("arrive", "board", "finish").forEach { RideEndpoints.advance(app.server, serverRide.id, it) }
        val history = CreditEndpoints.store(app.server).account(userId).passengerHistory.map { it.message to it.amount }
        assertEquals(listOf("Ride" to -serverRide.passengerShare, "Direct debit" to serverRide.passengerShare), history)
        assertEquals(1, contract.payments.size)
    }
}
