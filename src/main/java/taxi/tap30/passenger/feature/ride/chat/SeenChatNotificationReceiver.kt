package taxi.tap30.passenger.feature.ride.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import chat.di.SeenChatUseCase
import yo.a_2
import yo.inject

class SeenChatNotificationReceiver : BroadcastReceiver(), a_2 {

    private val seenChatUseCase by inject<SeenChatUseCase>()

    /**
     * The intent's contents are ignored, so any delivered broadcast marks the chat as seen.
     */
    override fun onReceive(context: Context, intent: Intent) {
        seenChatUseCase.seenMessage()
    }
}
