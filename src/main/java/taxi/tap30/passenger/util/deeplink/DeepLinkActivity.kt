/*
 * Routes incoming launches to their destination and then closes. When the isBank extra is true, it
 * forwards the token extra to BankResultActivity for a result and passes that result straight back
 * to its own caller. Otherwise it hands the intent's data URI to the injected DeepLinkViewModel,
 * starts MainActivity and finishes at once. The view model is resolved through Koin only on first
 * use, so the bank path never creates it.
 */
package taxi.tap30.passenger.util.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import deeplink.DeepLinkViewModel
import org.koin.android.ext.android.inject
import taxi.tap30.passenger.MainActivity
import taxi.tapsi.passenger.feature.credit.bankresult.BankResultActivity

class DeepLinkActivity : AppCompatActivity() {

    companion object {
        const val isBank = "isBank"
    }

    private val parserLazy: Lazy<DeepLinkViewModel> = inject()
    private val parser by parserLazy

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11 is the request code used for the bank result flow
        if (requestCode == 11) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bank path requires the token extra; the non-null assertion throws if it is absent.
        if (intent?.getBooleanExtra(isBank, false) == true) {
            startActivityForResult(
                Intent(this, BankResultActivity::class.java)
                    .putExtra(
                        BankResultActivity.EXTRA_TOKEN,
                        intent.getStringExtra(BankResultActivity.EXTRA_TOKEN)!!
                    )
                    .addCategory(Intent.CATEGORY_LAUNCHER),
                11
            )
            // Returning skips the finish() below, which keeps this activity alive so
            // onActivityResult can relay the bank result.
            return
        } else {

            intent?.data?.let { uri ->
                parser.parseDeepLink(uri)
                val newIntent = Intent(this, MainActivity::class.java)
                // The URI goes to MainActivity only when the activity was not relaunched from
                // recents, so reopening from history does not replay an old link; the parser still
                // receives it.
                if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
                    newIntent.data = uri
                }
                startActivity(newIntent)
                // Clearing the data, flags and action leaves the stored intent without the link
                // once it has been handled.
                with(intent) {
                    data = null
                    flags = 0
                    action = null
                }
            }
        }
        finish()
    }
}
