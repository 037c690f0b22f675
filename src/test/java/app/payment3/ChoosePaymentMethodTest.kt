package app.payment3

import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Configuration
import androidx.work.WorkManager
import app.payment2.PaymentNavGraph
import app.ui.theme.PassengerTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import testing.StandInApp
import testing.ThemedActivity
import testing.acceptedRideWithWalletAs
import testing.nodes
import testing.startRideKoin
import java.time.Duration

/**
 * The ride's payment-method screen in the payment graph (PaymentNavGraph, as the in-ride change-payment page
 * hosts it): the passenger, paying cash, picks the Tapsi wallet, which covers the fare, and changes the ride
 * to it on the server; the graph reports the change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChoosePaymentMethodTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun pickingTheWalletChangesTheRidesPayment() {
        val phone = "09120000093"
        val serverRide = acceptedRideWithWalletAs(app, phone)

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val changedTo = mutableListOf<PurchaseMethod>()
        activity.setContent {
            PassengerTheme {
                PaymentNavGraph(
                    onBNPLButtonClicked = {},
                    onDirectDebitSettingPressed = {},
                    onPaymentChanged = { changedTo += it },
                    onBackPressed = {},
                )
            }
        }
        val root = activity.window.decorView

        settle(root) { clickable(root, "Tapsi wallet") != null }
        clickable(root, "Tapsi wallet")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickable(root, "Change to tapsi wallet")?.config?.getOrNull(SemanticsProperties.Disabled) == null && clickable(root, "Change to tapsi wallet") != null }
        clickable(root, "Change to tapsi wallet")!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { changedTo.isNotEmpty() }
        assertEquals(listOf(PurchaseMethod.TapsiWallet), changedTo)
        assertEquals("TAPSI_WALLET", serverRide.paymentMethod)
    }

    /** The nearest clickable node holding [label]. */
    private fun clickable(root: View, label: String): SemanticsNode? {
        var target = nodes(root).firstOrNull { text(it) == label }
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return target
    }

    /** Runs the main looper, moving its clock on so Compose draws frames, until [condition] holds; fails after 10 s. */
    private fun settle(root: View, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; on screen: " + nodes(root).mapNotNull(::text) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
}
