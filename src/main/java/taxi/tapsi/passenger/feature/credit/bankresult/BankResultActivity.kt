/*
 * Handles the bank round trip in two modes. Launched with a token extra, it opens the token as a
 * URI in an external viewer and stays open; the next resume finishes it. Launched, or reached
 * again through onNewIntent or onActivityResult, with a data URI, it parses the URI's host and
 * query parameters. The directdebit and bnpl hosts go to DirectDebitViewModel. Any other host runs
 * BankRedirectHandler and returns a status-based result to the caller.
 */
package taxi.tapsi.passenger.feature.credit.bankresult

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.credit.di.BankRedirectHandler
import app.credit.di.CreditViewModel
import app.credit.di.DirectDebitViewModel
import app.passenger.data.AppLocaleManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources4.StringResources
import java.util.Locale

class BankResultActivity : AppCompatActivity() {

    companion object {

        const val EXTRA_RESULT_RESOURCE = "extra_result_resource"
        const val EXTRA_TOKEN = "extra_token"
    }

    private val resultViewModelLazy: Lazy<DirectDebitViewModel> = viewModel()

    private val paymentUseCaseLazy: Lazy<BankRedirectHandler> = inject()

    /**
     * This is false until the first onResume sets it, so only a later resume finishes the
     * activity.
     */
    var mIsProcessStarted: Boolean = false

    private val resultViewModel by resultViewModelLazy
    private val paymentUseCase by paymentUseCaseLazy

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // The app locale is forced only on API 21 to 25. Other versions pass the configuration
        // through unchanged.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.setLocale(Locale(AppLocaleManager.getCurrentLocale()))
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let { processResultIntent(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("intent", intent.toString())
        // In token mode the activity is not finished here, so it is still present when the user
        // returns from the bank page.
        if (intent.hasExtra(EXTRA_TOKEN)) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(intent?.getStringExtra(EXTRA_TOKEN)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            // With no token, any data URI on the launching intent is handled and the activity
            // closes immediately.
            handleResultIntent(intent)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleResultIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // returning to this screen after the bank page was opened closes it
        if (mIsProcessStarted)
            finish()
        mIsProcessStarted = true
    }

    /**
     * A status of REJECTED yields bank_rejected, and a null or unrecognised status keeps
     * bank_cancelled. Only VERIFIED calls paymentUpdated. The result is always RESULT_OK with
     * extra_should_update set to true, and the chosen title's text becomes the result intent's
     * action.
     */
    private fun handleBankStatus(uri: Uri, status: String?) {
        paymentUseCase.execute(uri)
        // The local delegate resolves CreditViewModel only when it is read in the VERIFIED branch.
        val paymentViewModel by viewModel<CreditViewModel>()
        var title = StringResources.bank_cancelled
        if (status == "CANCELED")
            title = StringResources.bank_cancelled
        else if (status == "ERROR")
            title = StringResources.bank_error
        else if (status == "REJECTED")
            title = StringResources.bank_rejected
        else if (status == "VERIFIED") {
            title = StringResources.bank_verified
            paymentViewModel.paymentUpdated()
        }
        setResult(
            Activity.RESULT_OK, Intent(getString(title))
                .putExtra("extra_should_update", true)
        )
        finish()
    }

    private fun handleDirectDebitMessage(isSuccess: Boolean, message: String?) {
        resultViewModel.onDirectDebitMessageReceived(isSuccess, message)
    }

    private fun handleResultIntent(intent: Intent?) {
        if (intent != null && intent.data != null) {
            processResultIntent(intent)
        }
    }

    private fun processResultIntent(intent: Intent) {
        // runCatching discards any exception from parsing or from the handlers, so a malformed URI
        // simply produces no result.
        runCatching {
            intent.data?.let { uri ->
                val status = uri.getQueryParameter("status")
                val isDirectDebit = uri.host == "directdebit"
                val isBnpl = uri.host == "bnpl"
                // success defaults to false when the parameter is absent. For example, host bnpl
                // with the query success=true&message=ok calls handleDirectDebitMessage(true,
                // "ok").
                val success = uri.getBooleanQueryParameter("success", false)
                val message = uri.getQueryParameter("message")

                when {
                    // The two host flags are already computed, so the non-short-circuit or only
                    // combines them.
                    isDirectDebit or isBnpl -> handleDirectDebitMessage(success, message)
                    else -> handleBankStatus(uri, status)
                }
            }
        }
    }
}
