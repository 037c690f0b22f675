package taxi.tapsi.passenger.feature.directdebit.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import credit.history.CreditHistoryViewModel
import kotlinx.coroutines.runBlocking
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import passenger.server.CreditEndpoints
import passenger.server.DirectDebitEndpoints
import passenger.server.User
import payment.PaymentManager
import payment.method.usecase.FetchRemotePaymentSetting
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passenger.feature.credit.bankresult.BankResultActivity
import testing.StandInApp
import testing.clickable
import testing.clickables
import taxi.tap30.passenger.PassengerApplication
import testing.nodes
import testing.settle
import testing.textOf
import testing.waitUntil
import usecase.SuperAppInitUseCase
import java.time.Duration
import testing.idleMain

/**
 * The wallet as the side menu's wallet entry opens it (MenuActivity at its Credit destination starts
 * DirectDebitRegistrationActivity on the wallet page), once the splash's start-up has loaded the app config and the
 * payment settings: the page shows the passenger's balance, the deposit button opens the top-up sheet, and paying an
 * amount there sends the passenger to the bank with the stand-in server's charge for it; paid, it is in the history.
 * Withdrawing takes credit out through the page's sheets; below the invest minimum the page offers invest instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletScreenTest {
    @get:Rule
    val app = StandInApp()

    /** The wallet page as the side menu's wallet entry opens it, for a passenger given [gift] credit. */
    private fun openWallet(phone: String, gift: Long): Pair<User, ActivityController<DirectDebitRegistrationActivity>> {
        val user = app.signIn(phone)
        CreditEndpoints.store(app.server).record(user.id, gift, "Gift")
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
        val walletController = Robolectric.buildActivity(DirectDebitRegistrationActivity::class.java, shadowOf(menuController.get()).nextStartedActivity).setup()
        menuController.pause().stop()
        return user to walletController
    }

    @Test
    fun theDepositButtonSendsTheTopUpToTheBank() {
        val (user, walletController) = openWallet("09120000091", 30000)
        val wallet = walletController.get()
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
        idleMain()
        walletController.restart().resume()
        settle(root) { nodes(root).any { textOf(it)?.filter(Char::isDigit)?.map(Char::digitToInt)?.joinToString("") == "80000" } }

        // The history (the toolbar's second button; the first is back) lists the paid top-up.
        fun hasText(node: SemanticsNode): Boolean = textOf(node) != null || node.children.any(::hasText)
        nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) }[1]
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { nodes(root).any { textOf(it) == "Online charge" } }
    }

    /**
     * Paid at the bank, the bank sends the passenger back to the app's link with its answer: the bank-result page the
     * manifest names for it has the payment setting read again, so the wallet shows the new balance.
     */
    @Test
    fun theBanksReturnLinkOfAPaidTopUpHasTheWalletReadItsNewBalance() {
        val walletController = openWallet("09120000106", 30000).second
        val root = walletController.get().window.decorView
        tap(root, "Credit wallet deposit title")
        settle(root) { nodes(root).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        type(root, 0, "50000")
        settle(root) { clickable(root, "Credit payment page label")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        tap(root, "Credit payment page label")
        settle(root) { shadowOf(walletController.get()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val token = shadowOf(walletController.get()).nextStartedActivity.data!!.getQueryParameter("token")!!
        walletController.pause().stop()

        CreditEndpoints.store(app.server).pay(token)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("taxi.tapsi.passengers://payment?status=VERIFIED"))
        assertEquals(BankResultActivity::class.java.name, app.context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // It finishes in onCreate, as the app's pages stay in the background: none of them reads the balance on its return.
        Robolectric.buildActivity(BankResultActivity::class.java, link).create()
        waitUntil { app.koin.get<PaymentManager>().paymentSettingFlow.value?.tapsiCreditInfo?.amount == 80000L }
        walletController.restart().resume()
        settle(root) { nodes(root).any { textOf(it)?.filter(Char::isDigit)?.map(Char::digitToInt)?.joinToString("") == "80000" } }
    }

    /** A passenger in debt: the wallet's balance keeps its minus sign apart from the grouped digits, in English and in Persian. */
    @Test
    fun aDebtShowsItsSignBesideTheGroupedDigits() = assertEquals("-120,000", debtShown("09120000099"))

    @Test
    @Config(qualifiers = "fa")
    fun aDebtShowsItsSignAfterThePersianDigits() = assertEquals("۱۲۰٬۰۰۰-", debtShown("09120000100"))

    private fun debtShown(phone: String): String {
        val root = openWallet(phone, -120_000).second.get().window.decorView
        settle(root) { nodes(root).any { textOf(it)?.count(Char::isDigit) == 6 } }
        return nodes(root).firstNotNullOf { textOf(it)?.takeIf { text -> text.count(Char::isDigit) == 6 } }
    }

    private fun windows() = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull(wm::getRootView) }

    private fun tap(root: View, label: String) {
        settle(root) { windows().any { clickables(it, label).isNotEmpty() } }
        windows().flatMap { clickables(it, label) }.last().config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the page's [field]th text field and waits until it shows those digits. */
    private fun type(root: View, field: Int, text: String) {
        fun digits(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.EditableText)?.text?.filter(Char::isDigit)?.map(Char::digitToInt)?.joinToString("")
        nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(root) { nodes(root).any { digits(it) == text } }
    }

    /** Below the minimum charge, the deposit sheet's payment stays disabled: its tap asks no bank. */
    @Test
    fun aTopUpBelowTheMinimumIsRefused() {
        val wallet = openWallet("09120000103", 0).second.get()
        val root = wallet.window.decorView
        tap(root, "Credit wallet deposit title")
        settle(root) { nodes(root).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        type(root, 0, "50")
        val pay = clickable(root, "Credit payment page label")!!
        assertEquals(Unit, pay.config.getOrNull(SemanticsProperties.Disabled))
        pay.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null to 0, shadowOf(wallet).peekNextStartedActivity() to CreditEndpoints.store(app.server).payments.size)
    }

    /** A passenger with a contract opens it from the wallet's payment methods; changing its bank there deletes it. */
    @Test
    fun theWalletsContractChangesItsBankByDeletingIt() {
        val phone = "09120000104"
        val contracts = DirectDebitEndpoints.store(app.server).contracts
        contracts[app.server.state.session.user(phone).id] = DirectDebitEndpoints.Contract("BANK1", "1Y", 5, 1_000_000L, autoChargeEnabled = false, autoChargeThreshold = null)
        val (user, walletController) = openWallet(phone, 0)
        val root = walletController.get().window.decorView
        tap(root, "Direct debit contract title")
        settle(root) { nodes(root).any { textOf(it) == "First bank" } }
        nodes(root).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Direct debit edit button") }.parent!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        tap(root, "First bank")
        tap(root, "Change bank")
        settle(root) { nodes(root).any { textOf(it) == "Direct debit introduction title" } }
        assertEquals(null, contracts[user.id])
    }

    /** Without a contract, the wallet's payment methods lead through direct-debit registration to the bank's contract. */
    @Test
    fun theWalletsDirectDebitRegistrationSendsTheContractToTheBank() {
        val (user, walletController) = openWallet("09120000105", 0)
        val wallet = walletController.get()
        val root = wallet.window.decorView
        tap(root, "Unregistered direct debit enable button")
        tap(root, "Direct debit introduction button")
        settle(root) { nodes(root).count { it.config.getOrNull(SemanticsActions.SetText) != null } == 2 }
        type(root, 0, user.phoneNumber)
        type(root, 1, "0012345678")
        tap(root, "Direct debit registration next button")
        settle(root) { nodes(root).any { textOf(it) == "Direct debit registration payment title" } }
        tap(root, "Direct debit bank title palceholder default")
        tap(root, "Second bank")
        settle(root) { nodes(root).any { textOf(it) == "Second bank" } }
        tap(root, "Direct debit registration next button")
        settle(root) { nodes(root).any { textOf(it) == "Auto charge of 20,000" } }
        tap(root, "Direct debit registration next button")
        settle(root) { shadowOf(wallet).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val token = shadowOf(wallet).nextStartedActivity.data!!.lastPathSegment!!
        assertEquals(user.id, DirectDebitEndpoints.store(app.server).signings.getValue(token).first)
    }

    /** Below the invest minimum, the promotion names that minimum and withdrawing tells what it needs. */
    @Test
    fun belowTheInvestMinimumWithdrawingLeadsToTheWithdrawRequirement() {
        val root = openWallet("09120000101", 20000).second.get().window.decorView
        settle(root) { nodes(root).any { textOf(it) == "Earn 20 percent from a balance of 50,000" } }
        tap(root, "Credit wallet withdraw title")
        settle(root) { windows().flatMap(::nodes).any { textOf(it) == "Withdraw restriction" } }
    }

    /** In invest, the profit row's menu opens the profit history: the monthly profits alone. */
    @Test
    fun inInvestTheProfitMenuHistoryListsTheMonthlyProfits() {
        val (user, walletController) = openWallet("09120000102", 100000)
        val root = walletController.get().window.decorView
        CreditEndpoints.store(app.server).record(user.id, 1_200L, "Monthly profit", type = CreditHistoryViewModel.ProfitHistoryType)
        settle(root) { nodes(root).any { textOf(it)?.startsWith("Profit: ") == true } }
        tap(root, textOf(nodes(root).first { textOf(it)?.startsWith("Profit: ") == true })!!)
        tap(root, "Invest menu history")
        settle(root) { windows().flatMap(::nodes).any { textOf(it) == "Monthly profit" } }
        assertEquals(0, windows().flatMap(::nodes).count { textOf(it) == "Gift" })
    }

    /**
     * Withdrawing credit through the wallet page's sheets: the national code authorises the passenger, the request sheet
     * names the amount and card, the confirmation sheet confirms it, and the result dialog, once closed, leaves the page
     * with the credit less the amount. The request sheet stays under the result: its loaded request must not open the
     * confirmation (and so the result) again and again.
     */
    @Test
    fun aConfirmedWithdrawShowsItsResultOnceAndLeavesTheCreditLess() {
        val (user, walletController) = openWallet("09120000097", 50000)
        val wallet = walletController.get()
        val root = wallet.window.decorView
        // The result is a dialog: its own window.
        fun onScreen(label: String) = windows().flatMap(::nodes).filter { textOf(it) == label }
        fun tap(label: String) = windows().flatMap { clickables(it, label) }.last().config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { onScreen("Credit wallet withdraw title").isNotEmpty() }
        tap("Credit wallet withdraw title")
        settle(root) { onScreen("Ssn number").isNotEmpty() }
        type(root, 0, "0012345678")
        tap("Authorization")
        settle(root) { onScreen("Enter card number").isNotEmpty() }
        type(root, 0, "20000")
        type(root, 1, "6037991234567890")
        tap("Withdraw")
        settle(root) { onScreen("Confirm request").isNotEmpty() }
        tap("Confirm request")
        settle(root) { onScreen("Got it").isNotEmpty() }
        tap("Got it")
        settle(root) { onScreen("Succesful withdraw").isEmpty() }
        // Closed, the result leaves the request sheet, cleared, on the page: it does not open the confirmation again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(1, 0, 0), listOf("Withdraw request caption", "Confirm request", "Succesful withdraw").map { onScreen(it).size })
        assertEquals(30000L, CreditEndpoints.store(app.server).account(user.id).balance)
    }
}
