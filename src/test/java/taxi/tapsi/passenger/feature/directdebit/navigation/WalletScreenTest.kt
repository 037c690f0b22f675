package taxi.tapsi.passenger.feature.directdebit.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.CreditEndpoints
import payment.method.usecase.FetchRemotePaymentSetting
import taxi.tap30.passenger.MenuActivity
import testing.StandInApp
import testing.clickable
import taxi.tap30.passenger.PassengerApplication
import testing.nodes
import testing.settle
import testing.textOf
import usecase.SuperAppInitUseCase

/**
 * The wallet as the side menu's wallet entry opens it (MenuActivity at its Credit destination starts
 * DirectDebitRegistrationActivity on the wallet page), once the splash's start-up has loaded the app config and the
 * payment settings: the page shows the passenger's balance, the deposit button opens the top-up sheet, and paying an
 * amount there sends the passenger to the bank with the stand-in server's charge for it; paid, it is in the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theDepositButtonSendsTheTopUpToTheBank() {
        val user = app.signIn("09120000091")
        CreditEndpoints.store(app.server).record(user.id, 30000, "Gift")
        app.runWork()
        // What the splash does before any page opens: the start-up data with the app config, then the payment settings
        // (its worker's use case, which waits for that config).
        runBlocking {
            app.koin.get<SuperAppInitUseCase>().execute()
            app.koin.get<FetchRemotePaymentSetting>().execute()
        }

        // The application follows its activities as PassengerApplication.onCreate registers it (the test's application is a plain one).
        app.context.registerActivityLifecycleCallbacks(PassengerApplication())
        val menuIntent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.Credit())
        val menuController = Robolectric.buildActivity(MenuActivity::class.java, menuIntent).setup()
        val menu = menuController.get()
        val walletController = Robolectric.buildActivity(DirectDebitRegistrationActivity::class.java, shadowOf(menu).nextStartedActivity).setup()
        val wallet = walletController.get()
        menuController.pause().stop()
        val root = wallet.window.decorView

        settle(root) { clickable(root, "Credit wallet deposit title") != null }
        settle(root) { nodes(root).any { textOf(it)?.filter(Char::isDigit)?.map(Char::digitToInt)?.joinToString("") == "30000" } }
        clickable(root, "Credit wallet deposit title")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { nodes(root).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("50000"))
        settle(root) { clickable(root, "Credit payment page label")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(root, "Credit payment page label")!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { shadowOf(wallet).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val bank = shadowOf(wallet).nextStartedActivity.data!!
        assertEquals(Uri.parse(app.server.baseUrl + "v2/payment/bank").path, bank.path)
        val charge = CreditEndpoints.store(app.server).payments.getValue(bank.getQueryParameter("token")!!)
        assertEquals(user.id to 50000L, charge.userId to charge.amount)

        // Paid at the bank, the passenger comes back to the app: the wallet reads its new balance.
        CreditEndpoints.store(app.server).pay(bank.getQueryParameter("token")!!)
        walletController.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        walletController.restart().resume()
        settle(root) { nodes(root).any { textOf(it)?.filter(Char::isDigit)?.map(Char::digitToInt)?.joinToString("") == "80000" } }

        // The history (the toolbar's second button; the first is back) lists the paid top-up.
        fun hasText(node: SemanticsNode): Boolean = textOf(node) != null || node.children.any(::hasText)
        nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) }[1]
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { nodes(root).any { textOf(it) == "Online charge" } }
    }
}
