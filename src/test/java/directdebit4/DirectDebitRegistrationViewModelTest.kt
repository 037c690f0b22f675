/*
 * Tests registration through the StandInApp rule, which supplies the server, the Koin context and
 * the application context, with no setup or teardown of its own here. The first test seeds a
 * registration whose phone step is already complete, loads the app config from the server, and
 * submits a contract for the second selectable bank. It then signs that contract on the server and
 * launches the activity that the returned link resolves to. The second test checks only how the
 * phone number is normalised.
 */
package directdebit4

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.config.AppConfigRepository
import app.state.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.DirectDebitEndpoints
import taxi.tapsi.passenger.feature.credit.bankresult.BankResultActivity
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import testing.StandInApp
import testing.waitUntil

/**
 * Direct-debit registration from the modules the app loads: a passenger whose phone number is registered submits the
 * contract with the config's preferred limits and is sent to the bank; once it is signed there, the bank sends the
 * passenger back to the link the app gave it, which the app's bank-result page takes and hands to the registration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectDebitRegistrationViewModelTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theContractSignedAtTheBankComesBackToTheRegistration() {
        val user = app.signIn("09120000097")
        val directDebit = DirectDebitEndpoints.store(app.server)
        // A registration with a null code already exists, so the view model's first load ends in
        // Success without an SMS step.
        directDebit.registrations[user.id] = DirectDebitEndpoints.Registration(user.phoneNumber, "0012345678", code = null)
        // The config is fetched from the server and stored first, because the preferred limits the
        // contract is submitted with come from it.
        app.koin.get<AppConfigRepository>().setAppConfig(runBlocking { app.koin.get<AppConfigApi>().fetchAppConfig() })

        val viewModel = app.koin.get<DirectDebitRegistrationViewModel>()
        waitUntil { viewModel.currentState.registrationState is Success }
        viewModel.bankUpdated(viewModel.currentState.selectableBanks()[1])
        viewModel.submitContract()
        waitUntil { viewModel.currentState.contractSubmission.data is SubmitContractResponse.Redirect }
        val bank = Uri.parse((viewModel.currentState.contractSubmission.data as SubmitContractResponse.Redirect).redirectUrl)
        viewModel.contractOpened()

        // The redirect URL's last path segment identifies the pending contract on the server;
        // signing it returns the link the bank sends the passenger back to.
        val back = directDebit.sign(bank.lastPathSegment!!, "BANK2")!!
        val contract = directDebit.contracts.getValue(user.id)
        // The submitted contract carries the config's preferred duration, daily count and amount:
        // 1Y, 5 and 1,000,000.
        assertEquals(listOf<Any>("1Y", 5, 1_000_000L), listOf(contract.durationId, contract.maxDailyTransactionCount, contract.maxTransactionAmount))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(back)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The return link must resolve through the manifest to BankResultActivity, otherwise the
        // result never reaches the app.
        assertEquals(BankResultActivity::class.java.name, app.context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        Robolectric.buildActivity(BankResultActivity::class.java, intent).setup()
        // Launching that activity with the link is the only step that completes the payment
        // result.
        waitUntil { viewModel.currentState.paymentResult.data?.isSuccess == true }
    }

    @Test
    fun aPhoneNumberTypedWithSeparatorsKeepsAllItsDigits() {
        val viewModel = app.koin.get<DirectDebitRegistrationViewModel>()
        // The space and hyphen are dropped and all eleven digits remain, as the assertion on the
        // stored number shows.
        viewModel.phoneNumberUpdated("0912 000-0097")
        viewModel.ssnUpdated("0012345678")
        assertTrue(viewModel.attemptSubmitPhoneNumber())
        assertEquals("09120000097", viewModel.currentState.phoneNumber)
    }
}
