/*
 * Listens for one SMS through the SMS User Consent API and hands the message text to code. On
 * first composition it registers a broadcast receiver and then starts consent with no sender
 * filter. When the broadcast arrives, the receiver launches the consent intent through an
 * activity-result launcher, and the String result is forwarded if listening has not stopped.
 * Disposal unregisters the receiver.
 */
package auth.ui

import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import sms.SmsRetrieverContract
import taxi.tap30.passenger.feature.auth.interactor.SmsBroadcastReceiver

@Composable
fun ConfirmationCodeSMSReceiver(code: (String) -> Unit) {
    val activity = LocalActivity.current
    val context = LocalContext.current
    var isListening = true // Add a state variable

    val contract = remember { SmsRetrieverContract() } // Create a new instance of SMSRetrieverContract
    val resultRegister =
        rememberLauncherForActivityResult(contract) { result ->
            result?.let {
                if (isListening) { // Check the state variable
                    code.invoke(result)
                }
            }
        }

    val receiver =
        remember {
            SmsBroadcastReceiver().apply {
                setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                    override fun onSuccess(intent: Intent?) {
                        // The broadcast carries the consent intent. Launching it shows the system
                        // prompt, and the contract turns the outcome into the String handled
                        // above.
                        intent?.let { resultRegister.launch(it) }
                    }

                    override fun onFailure() {}
                })
            }
        }

    DisposableEffect(Unit) {
        activity?.apply {
            val filter =
                IntentFilter().apply {
                    addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
                }
            // SEND_PERMISSION limits senders to holders of the Play services permission. When
            // there is no activity, no receiver is registered.
            registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
        val client = SmsRetriever.getClient(context)
        // The receiver is registered first so the retrieval broadcast cannot be missed. A null
        // sender means consent is requested for a message from any number.
        client.startSmsUserConsent(null)

        onDispose {
            isListening = false // Set the state variable to false when disposing
            activity?.unregisterReceiver(receiver)
        }
    }
}
