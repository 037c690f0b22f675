/*
 * Listens for an incoming SMS through the SMS User Consent flow and passes the code found in it to
 * the caller. While composed, a receiver is registered and consent is requested. When the receiver
 * reports success, its intent is launched through SmsCodeContract, whose parsed result reaches
 * code.
 */
package app.directdebit3

import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import taxi.tap30.passenger.feature.auth.interactor.SmsBroadcastReceiver

@Composable
fun ConfirmationCodeSMSReceiver(
    code: (String) -> Unit
) {
    val activity = LocalActivity.current
    val context = LocalContext.current
    var isActive = true
    val smsCodeContract = remember { SmsCodeContract() }

    // Null results, from refused consent or a message without a code, are dropped.
    val smsRequestCodeLauncher = rememberLauncherForActivityResult(smsCodeContract) {
        if (isActive) {
            if (it != null) {
                code(it)
            }
        }
    }

    val smsReceiver = remember {
        SmsBroadcastReceiver().apply {
            setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent?) {
                    if (intent == null) return
                    smsRequestCodeLauncher.launch(intent)
                }

                // Failures are ignored, so no code is delivered for them.
                override fun onFailure() {
                }
            })
        }
    }

    DisposableEffect(Unit) {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The permission argument limits delivery to broadcasters holding SmsRetriever's send
        // permission, and with no activity the receiver is not registered.
        activity?.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        // A null sender accepts a message from any number.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        onDispose {
            isActive = false
            activity?.unregisterReceiver(smsReceiver)
        }
    }
}
