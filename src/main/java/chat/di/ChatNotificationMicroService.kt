/*
 * Collects the socket's chat channel and turns each matching message into a high-priority
 * notification. Each packet is parsed and kept only if it is a chat message for the current ride's
 * room with shouldNotify set. It then goes to notify, which builds the reply, seen and open
 * pending intents. Every notification reuses one id, so a newer message replaces the shown one
 * instead of stacking.
 */
package chat.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import app.base.LifecycleController
import app.chat.model.ChatMessage
import app.chat.model.MessageContent
import app.chat.toChatMessage
import app.driver.ChatNotificationManager
import app.extensions.getNotificationManager
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import ridestate.GetRideUseCase
import socketapi.SocketAdapter
import socketapi.SocketJsonCodec
import taxi.tap30.passenger.data.NotificationService.NotificationChannel2
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.feature.ride.chat.DirectReplyNotificationReceiver
import taxi.tap30.passenger.feature.ride.chat.SeenChatNotificationReceiver
import taxi.tapsi.chat.domain.remote.ChatMessageDto
import taxi.tapsi.passengers.R
import taxi.tapsi.socket.core.SocketEvent

/**
 * The app-wide service (started with the others of serviceModule) behind the chat notifications: a message of the
 * current ride's chat that the server marks to notify, arriving on the socket's chat channel, is posted as a
 * notification that opens the chat, answers it in place (DirectReplyNotificationReceiver) or marks it seen
 * (SeenChatNotificationReceiver).
 */
class ChatNotificationMicroService(
    private val context: Context,
    private val socketMessaging: SocketAdapter,
    private val socketDataParser: SocketJsonCodec,
    private val getRideUseCase: GetRideUseCase,
    private val velbeTixIntentProvider: VelbeTixIntentProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleController(coroutineDispatcherProvider) {

    override fun create() {
        super.create()
        // create runs start at once, so the owner needs no separate start call.
        start()
    }

    override fun onStart() {
        launch {
            socketMessaging.getChannelEvents(SocketEvent.ChatEvent).collect { packet ->
                // A malformed packet is only logged, so later messages still come.
                runCatching {
                    val dto = socketDataParser.parse(packet, SocketEvent.ChatEvent.eventName, ChatMessageDto::class.java)
                    // return@collect skips only this packet: non-chat message kinds, and packets
                    // that arrive with no current ride, end here.
                    val message = dto.toChatMessage() as? ChatMessage.Chat ?: return@collect
                    val ride = getRideUseCase.ride.value ?: return@collect
                    // Comparing roomId with the ride's chat room keeps messages of any other room
                    // out of the notification.
                    if (message.shouldNotify && message.roomId.value == ride.chatConfig.chatRoomId) notify(ride, message)
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    override fun onStop() {
    }

    private fun notify(ride: Ride, message: ChatMessage.Chat) {
        // The reply intent must be mutable because the system writes the typed text into it under
        // REPLY_KEY; the other intents stay immutable.
        val reply = NotificationCompat.Action.Builder(
            R.drawable.ic_notification,
            context.getString(R.string.direct_reply_title),
            broadcast(DirectReplyNotificationReceiver::class.java, PendingIntent.FLAG_MUTABLE)
        ).addRemoteInput(
            RemoteInput.Builder(REPLY_KEY).setLabel(context.getString(R.string.direct_reply_hint)).build()
        ).build()
        val seen = NotificationCompat.Action(
            R.drawable.ic_notification,
            context.getString(R.string.seen_label),
            broadcast(SeenChatNotificationReceiver::class.java, PendingIntent.FLAG_IMMUTABLE)
        )
        // Request code 0 with FLAG_UPDATE_CURRENT refreshes the same pending intent each time, so
        // opening carries the latest ride's extras.
        val open = PendingIntent.getActivity(
            context, 0, velbeTixIntentProvider.buildIntent(ride),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A body that is not text falls back to a generic title string as the notification text.
        val text = (message.body as? MessageContent.Text)?.content ?: context.getString(R.string.chat_message_notification_title)
        // The content title falls back to a generic driver title when the ride has no driver or
        // profile.
        context.getNotificationManager().notify(
            ChatNotificationManager.chatNotificationId,
            NotificationCompat.Builder(context, NotificationChannel2.IMPORTANT.channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(ride.driver?.profile?.fullName ?: context.getString(R.string.chat_notification_driver_title))
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(open)
                .addAction(reply)
                .addAction(seen)
                .build()
        )
    }

    /**
     * Both broadcasts use request code 0 but different receiver classes, so they stay distinct
     * pending intents, each updated in place by later notifications.
     */
    private fun broadcast(receiver: Class<*>, mutability: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context, 0, Intent(context, receiver), PendingIntent.FLAG_UPDATE_CURRENT or mutability
        )

    companion object {
        /** The key DirectReplyNotificationReceiver reads the typed answer under. */
        const val REPLY_KEY = "key_text_reply"
    }
}
