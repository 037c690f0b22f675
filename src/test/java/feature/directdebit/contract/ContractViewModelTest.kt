package feature.directdebit.contract

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.account.AccountManager2
import app.config.AppConfigRepository
import app.state.Fail
import appstate.AppStateProvider
import android.net.Uri
import app.state.IdleState
import app.state.Success
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.compose.state
import app.ui.theme.PassengerTheme
import contract.redirection.DirectDebitUpdateContractPage
import directdebit.LocalContractViewModel
import directdebit.LocalDDViewModel
import directdebit.preview.DirectDebitContent
import directdebit4.DirectDebitRegistrationViewModel
import org.robolectric.Robolectric
import testing.ThemedActivity
import testing.clickables
import testing.nodes
import testing.settle
import testing.textOf
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.DirectDebitEndpoints
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import testing.StandInApp
import testing.waitUntil
import testing.idleMain

/**
 * Managing the direct-debit contract: ContractViewModel from the modules the app loads, on the app config the app fetches
 * from the stand-in server. Auto-charge switched on without an amount takes the config's preferred threshold; changing the
 * bank deletes the contract; an update signed at the
 * bank shows on the contract once the app is back in the foreground.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractViewModelTest {
    private val phone = "09120000053"
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin
    private val user = server.state.session.user(phone)
    private val token = server.state.session.newAccessToken(user)

    init {
        // Deleting the contract refetches the payment settings through WorkManager.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    /** Signs the passenger in with a contract of BANK1 on the server and the app config loaded; the server's contracts. */
    private fun signedInWithAContract(): MutableMap<Int, DirectDebitEndpoints.Contract> {
        koin.get<AccountManager2>().addAccount("refresh", token, phone)
        val contracts = DirectDebitEndpoints.store(server).contracts
        contracts[user.id] = DirectDebitEndpoints.Contract("BANK1", "1Y", 5, 1_000_000L, autoChargeEnabled = false, autoChargeThreshold = null)
        koin.get<AppConfigRepository>().setAppConfig(runBlocking { koin.get<AppConfigApi>().fetchAppConfig() })
        return contracts
    }

    @Test
    fun autoChargeTakesTheConfigsPreferredAmountAndChangingTheBankDeletesTheContract() {
        val contracts = signedInWithAContract()

        val viewModel = koin.get<ContractViewModel>()
        waitUntil { viewModel.currentState.contract.data is DirectDebitState.ContractLoaded }
        val loaded = (viewModel.currentState.contract.data as DirectDebitState.ContractLoaded).contract
        assertEquals("BANK1", loaded.bank.id)
        assertEquals(Contract.Status.Active, loaded.status)

        viewModel.enableAutoCharge()
        waitUntil { viewModel.currentState.updateAutoCharge is Success }
        assertTrue(contracts[user.id]!!.autoChargeEnabled)
        assertEquals(100_000, contracts[user.id]!!.autoChargeThreshold)

        viewModel.changeBank()
        waitUntil { viewModel.currentState.changingBank is Success }
        assertFalse(contracts.containsKey(user.id))
        assertEquals(DirectDebitState.Cleared, viewModel.currentState.contract.data)
    }

    @Test
    fun theContractSwitchAnswersWhileNoUpdateIsBeingSent() {
        signedInWithAContract()
        val viewModel = koin.get<ContractViewModel>()
        waitUntil { viewModel.currentState.contract.data is DirectDebitState.ContractLoaded }

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        activity.setContent {
            PassengerTheme {
                val state by viewModel.state()
                DirectDebitContent(
                    state.contract, state.updateContract, state.updateAutoCharge, configuration = null, canSelectAutoCharge = true,
                    amount = null, onUpdateDirectDebitEnabled = viewModel::updateDirectDebitEnabled, onEnableAutoCharge = {},
                    onDisableAutoCharge = {}, onNavigateToContract = {}, onRedirectionHandled = {}, onClearErrors = {},
                    onBackPressed = {}, onAutoChargeSelectionClicked = {},
                )
            }
        }
        val root = activity.window.decorView
        // The switch is a clickable with no text of its own or below it (as is the toolbar's back, a no-op here).
        fun untitled() = nodes(root).filter { node ->
            node.config.contains(SemanticsActions.OnClick) && textOf(node) == null && node.children.none { textOf(it) != null }
        }
        settle(root) { untitled().isNotEmpty() }
        assertEquals(IdleState, viewModel.currentState.updateContract)
        assertTrue(nodes(root).none { it.config.contains(SemanticsProperties.Disabled) })
        untitled().forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        waitUntil { viewModel.currentState.updateContract !is IdleState }
    }

    @Test
    fun aRefusedUpdateIsShownOnceOnTheUpdatePage() {
        val contracts = signedInWithAContract()
        val viewModel = koin.get<ContractViewModel>()
        val registration = koin.get<DirectDebitRegistrationViewModel>()
        waitUntil { viewModel.currentState.contract.data is DirectDebitState.ContractLoaded && registration.currentState.registrationState is Success }

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        activity.setContent {
            PassengerTheme {
                CompositionLocalProvider(LocalDDViewModel provides registration, LocalContractViewModel provides viewModel) {
                    DirectDebitUpdateContractPage({}, {}, {}, {}, {}, {})
                }
            }
        }
        val root = activity.window.decorView
        settle(root) { clickables(root, "Update contract btn text").isNotEmpty() }
        // The server no longer has the contract: it refuses the update.
        contracts.remove(user.id)
        var refused = false
        viewModel.stateLiveData().observeForever { if (it.updateContract is Fail) refused = true }
        clickables(root, "Update contract btn text").first().config[SemanticsActions.OnClick].action!!.invoke()
        // Shown, the error is cleared, so the contract page under this one does not show it again.
        settle(root) { refused && viewModel.currentState.updateContract is IdleState }
    }

    @Test
    fun anUpdateSignedAtTheBankShowsOnceTheAppIsBack() {
        signedInWithAContract()
        val viewModel = koin.get<ContractViewModel>()
        val registration = koin.get<DirectDebitRegistrationViewModel>()
        waitUntil { viewModel.currentState.contract.data is DirectDebitState.ContractLoaded && registration.currentState.registrationState is Success }
        val contract = (viewModel.currentState.contract.data as DirectDebitState.ContractLoaded).contract
        // As the update page's button does: the daily count raised to the config's last choice, 10, for the first duration, 6 months.
        registration.updateSubmitted()
        val sixMonths = registration.currentState.selectableContractDurations().first()
        viewModel.updateContract(contract.bank, registration.currentState.selectableDailyTransactionCounts().last(), contract.maxTransactionAmount, sixMonths)
        waitUntil { viewModel.currentState.updateContract.data?.redirectUrl != null }
        DirectDebitEndpoints.store(server).sign(Uri.parse(viewModel.currentState.updateContract.data!!.redirectUrl).lastPathSegment!!)
        // Signed at the bank, the passenger comes back to the app.
        koin.get<AppStateProvider>().updateState(AppStateProvider.AppState.BACKGROUND)
        idleMain()
        koin.get<AppStateProvider>().updateState(AppStateProvider.AppState.FOREGROUND)
        waitUntil { (viewModel.currentState.contract.data as? DirectDebitState.ContractLoaded)?.contract?.maxDailyTransactionCount?.value == 10 }
        // The contract card's duration row shows when the re-signed contract ends.
        val updated = (viewModel.currentState.contract.data as DirectDebitState.ContractLoaded).contract
        assertEquals("6M" to LocalDate.now(ZoneOffset.UTC).plusMonths(6).toString(), updated.duration.id to updated.expirationDate)
    }
}
