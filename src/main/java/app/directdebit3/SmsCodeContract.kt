/*
 * Turns a launched consent intent into the code found in the returned SMS, or null when the result
 * is not OK or no code is present.
 */
package app.directdebit3

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsCodeContract : ActivityResultContract<Intent, String?>() {
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null
        }
        val extraSmsMessage =
            intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return null
        return extractCode(extraSmsMessage)
    }

    override fun createIntent(context: Context, input: Intent) = input

    fun extractCode(input: String): String? {
        // Takes the first run of five digits: "code 123456" yields "12345", and "1234" yields
        // null.
        return Regex("\\d{5}")
            .find(input)
            ?.value
    }
}
