package taxi.tapsi.passenger.feature.directdebit.navigation

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.StandInApp
import testing.nodes

/**
 * The wallet page the menu opens (DirectDebitRegistrationActivity, TapsiWallet) draws its credit page
 * inside the graph's sheet layout: the toolbar, the top-up amount field and the pay button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletScreenTest {
    private val phone = "09120000091"
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp()

    init {
        // The payment settings are fetched through WorkManager.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun theWalletOpensOnItsCreditPage() {
        app.signIn(phone)

        val intent = DirectDebitRegistrationActivity.createIntent(context, DirectDebitRegistrationActivity.Companion.State.TapsiWallet)
        val activity = Robolectric.buildActivity(DirectDebitRegistrationActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        // The page's own screen, not only the sheet layout around it: its toolbar, the amount field and the pay button.
        settle(root) { texts(root).contains("Menu tapsi wallet") }
        settle(root) { nodes(root).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertEquals(true, clickable(root, "Credit payment page label") != null)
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
            check(System.currentTimeMillis() < end) { "timed out; on screen: " + texts(root) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun texts(root: View) = nodes(root).mapNotNull(::text)

    private fun text(node: SemanticsNode): String? =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).takeIf { it.isNotEmpty() }?.joinToString(" ")
}
