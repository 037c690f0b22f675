/*
 * Takes the text typed into a notification's inline reply from the broadcast's RemoteInput results
 * and sends it through the injected GeneralOrderStatus.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import chat.GeneralOrderStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DirectReplyNotificationReceiver : BroadcastReceiver(), KoinComponent {

    val replyService by inject<GeneralOrderStatus>()

    override fun onReceive(context: Context, intent: Intent) {
        // Extract reply text
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // Null when the intent carries no reply results or no value under this key, and then
        // nothing is sent.
        val text = remoteInput?.getString("key_text_reply")

        // Process the extracted text
        text?.let { replyService.replyMessage(text) }
    }

}
