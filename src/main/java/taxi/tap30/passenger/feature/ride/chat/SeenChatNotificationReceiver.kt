/*
 * Marks chat messages as seen through the injected SeenChatUseCase whenever this receiver gets any
 * broadcast, without reading the intent or context.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import chat.di.SeenChatUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeenChatNotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val seenChatUseCase by inject<SeenChatUseCase>()

    override fun onReceive(context: Context, intent: Intent) {
        seenChatUseCase.seenMessage()
    }
}
