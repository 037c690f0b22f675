package bnpl.navigation

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavType
import androidx.work.Configuration
import androidx.work.WorkManager
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.BnplEndpoints
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.menuHost
import testing.nodes
import testing.clickables
import testing.settle
import testing.textOf

/**
 * The pay-later graph as the menu's pay-later screen hosts it: a passenger with no contract gets the registration form, enters
 * a national code, accepts the terms and activates; the stand-in server holds the new contract and the graph shows the
 * success page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BnplNavGraphTest {
    @get:Rule
    val app = StandInApp()

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun aPassengerWithoutAContractRegistersForPayLater() {
        val user = app.signIn("09120000094")
        // The menu's pay-later entry: MenuActivity opens bnpl_nav_graph at the pay-later screen, whose arguments the graph declares.
        val host = menuHost(MenuDestination.Bnpl)
        val screen = host.navController.currentDestination!!
        assertEquals(R.id.bnplScreen, screen.id)
        assertEquals(NavType.BoolType, screen.arguments["seenOnBoarding"]?.type)
        val root = host.requireActivity().window.decorView

        settle(root) { field(root) != null || clickables(root, "Activation of credit payment").isNotEmpty() }
        // With an education hint the graph opens on the intro first; its button leads to the form.
        if (field(root) == null) clickables(root, "Activation of credit payment").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { field(root) != null }
        field(root)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0012345678"))
        settle(root) { clickables(root, "I read rules and agree").isNotEmpty() }
        clickables(root, "I read rules and agree").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { activateButton(root) != null }
        activateButton(root)!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { nodes(root).any { textOf(it) == "Activation successful" } }
        assertEquals("0012345678", BnplEndpoints.store(app.server).contracts[user.id]?.ssn)
    }

    private fun field(root: View): SemanticsNode? = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun activateButton(root: View): SemanticsNode? =
        clickables(root, "Activation of credit payment").firstOrNull { it.config.getOrNull(SemanticsProperties.Disabled) == null }
}
