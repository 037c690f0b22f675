package bnpl.navigation

import android.content.Intent
import android.net.Uri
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
import app.config.AppConfigRepository
import app.passenger.ride.UserRepository
import app.util2.toLocaleDigits
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.BnplEndpoints
import payment.method.usecase.FetchRemotePaymentSetting
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.domain.entity.BNPLConfig
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.menuHost
import testing.nodes
import testing.clickables
import testing.settle
import testing.textOf

/**
 * The pay-later graph as the menu's pay-later screen hosts it: a passenger with no contract gets the registration form, enters
 * a national code, accepts the terms and activates (the form names the passenger's saved number); the stand-in server
 * holds the new contract and the graph shows the success page.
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
        val user = app.signIn("09120000094").apply { firstName = "Sara"; lastName = "Ahmadi" }
        // The profile the app fetches is saved, its phone number in the encrypted store, which the form reads.
        runBlocking { app.koin.get<UserRepository>().getProfile() }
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
        settle(root) { nodes(root).any { textOf(it) == "Registration for " + "09120000094".toLocaleDigits() } }
        field(root)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("۰۰۱۲۳۴۵۶۷۸"))
        settle(root) { clickables(root, "I read rules and agree").isNotEmpty() }
        clickables(root, "I read rules and agree").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { activateButton(root) != null }
        activateButton(root)!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { nodes(root).any { textOf(it) == "Activation successful" } }
        assertEquals("0012345678", BnplEndpoints.store(app.server).contracts[user.id]?.ssn)

        // Drawn again with the new provider (the state still a success), the graph keeps its success page, not a new one on top.
        val page = successTitles(root)
        val config = runBlocking { app.koin.get<AppConfigApi>().fetchAppConfig() }
        app.koin.get<AppConfigRepository>().setAppConfig(config.copy(bnplConfig = BNPLConfig(true, ProviderInfo(null, null, "Tara services", null), null, null)))
        val end = System.currentTimeMillis() + 1_000
        settle(root) { System.currentTimeMillis() > end && nodes(root).any { textOf(it) == "Tara services" } }
        assertEquals(page, successTitles(root))
    }

    @Test
    fun aPassengerInDebtIsSentToTheBankOnlyWhenPayingItAndCancelsPayLaterOnlyOncePaid() {
        val user = app.signIn("09120000096")
        val bnpl = BnplEndpoints.store(app.server)
        bnpl.contracts[user.id] = BnplEndpoints.Contract("0012345678")
        bnpl.spend(user.id, 30_000, "Ride")
        // The pay-later page opens on its home for a passenger whose loaded payment setting holds a contract.
        app.koin.get<AppConfigRepository>().setAppConfig(runBlocking { app.koin.get<AppConfigApi>().fetchAppConfig() })
        runBlocking { app.koin.get<FetchRemotePaymentSetting>().execute() }
        val activity = menuHost(MenuDestination.Bnpl).requireActivity()
        val root = activity.window.decorView

        settle(root) { clickables(root, "Pay debt").isNotEmpty() }
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertEquals(emptyList<String>(), opened.filter { it == Intent.ACTION_VIEW })

        clickables(root, "Pay debt").first().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val bank = shadowOf(activity).nextStartedActivity.data!!
        assertEquals(Uri.parse(app.server.baseUrl + "v1/bnpl/bank").path, bank.path)
        assertEquals(user.id to 30_000L, bnpl.payments[bank.getQueryParameter("token")])

        // Pay later is cancelled from its settings only once the bank has taken the debt; before that the reason shows.
        fun cancel() {
            for (label in listOf("Settings", "Cancel pay later", "Deactivate")) {
                settle(root) { clickables(root, label).isNotEmpty() }
                clickables(root, label).first().config[SemanticsActions.OnClick].action!!.invoke()
            }
        }
        cancel()
        settle(root) { clickables(root, "Understand").isNotEmpty() && nodes(root).any { textOf(it) == "Pay the debt before cancelling" } }
        clickables(root, "Understand").first().config[SemanticsActions.OnClick].action!!.invoke()
        bnpl.settle(bank.getQueryParameter("token")!!)
        cancel()
        settle(root) { activity.isFinishing }
        assertEquals(null, bnpl.contracts[user.id])
    }

    @Test
    fun theSettingsTransactionHistoryListsWhatPayLaterPaid() {
        val user = app.signIn("09120000098")
        BnplEndpoints.store(app.server).run { contracts[user.id] = BnplEndpoints.Contract("0012345678"); spend(user.id, 30_000, "Ride to Tajrish") }
        app.koin.get<AppConfigRepository>().setAppConfig(runBlocking { app.koin.get<AppConfigApi>().fetchAppConfig() })
        runBlocking { app.koin.get<FetchRemotePaymentSetting>().execute() }
        val root = menuHost(MenuDestination.Bnpl).requireActivity().window.decorView

        for (label in listOf("Settings", "Transactions history")) {
            settle(root) { clickables(root, label).isNotEmpty() }
            clickables(root, label).first().config[SemanticsActions.OnClick].action!!.invoke()
        }
        settle(root) { nodes(root).any { textOf(it) == "Ride to Tajrish" } }
    }

    private fun successTitles(root: View): List<Int> = nodes(root).filter { textOf(it) == "Activation successful" }.map { it.id }

    private fun field(root: View): SemanticsNode? = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun activateButton(root: View): SemanticsNode? =
        clickables(root, "Activation of credit payment").firstOrNull { it.config.getOrNull(SemanticsProperties.Disabled) == null }
}
