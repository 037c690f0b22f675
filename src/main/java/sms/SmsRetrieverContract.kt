/*
 * Hands the SMS retriever's consent intent straight to the launcher and reduces the result to a
 * code. Cancellation, missing data or a missing message give null; otherwise it returns the first
 * five-digit run in the text.
 */
package sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsRetrieverContract : ActivityResultContract<Intent, String?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null

        val smsMessage = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return null
        return extractCode(smsMessage)
    }

    fun extractCode(message: String): String? {
        // Matches the first five consecutive digits anywhere, so "code 123456" yields "12345", and
        // text with no run of five digits yields null.
        val pattern = Regex("\\d{5}")
        val matchResult = pattern.find(message)

        return matchResult?.value
    }
}
