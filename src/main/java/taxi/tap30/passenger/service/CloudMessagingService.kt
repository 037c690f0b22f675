/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A message whose source is
 * webengage goes only to the WebEngage tracker. Any other message is offered to the core
 * repository through its payload field. A system notification is shown only when the message
 * carries a notification part and the dispatcher did not consume it. New tokens go to WebEngage,
 * and non-empty ones are also saved through SaveFcmToken.
 */
package taxi.tap30.passenger.service

import app.session.SaveFcmToken
import app.webengage.WebEngageTracker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import json.JsonObjectWrapper
import org.koin.java.KoinJavaComponent.inject
import core.CoreRepository
import taxi.tap30.passenger.data.NotificationService

class CloudMessagingService : FirebaseMessagingService() {

    private val webEngagePushHandler: WebEngageTracker by inject(WebEngageTracker::class.java)
    private val pushDispatcher: CoreRepository by inject(CoreRepository::class.java)
    private val notificationHandler: NotificationService by inject(NotificationService::class.java)
    private val tokenRegistrar: SaveFcmToken by inject(SaveFcmToken::class.java)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.containsKey("source") && "webengage" == remoteMessage.data["source"]) {
            webEngagePushHandler.receivedPushData(remoteMessage.data)
            return
        }

        // Any parse or dispatch error counts as not consumed, so the notification can still show.
        val isConsumedByPusher = try {
            val jsonObjectWrapper = JsonObjectWrapper(remoteMessage.data)
            when {
                jsonObjectWrapper.has("payload") -> {
                    // The payload value is itself a JSON string, so it is wrapped again. The
                    // Boolean result of dispatch means the push was consumed.
                    pushDispatcher.dispatch(JsonObjectWrapper(jsonObjectWrapper.getString("payload")))
                }
                else -> false
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }

        if (remoteMessage.notification != null && !isConsumedByPusher)
            showNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        WebEngage.get().setRegistrationID(token)
        if (token.isNotEmpty()) {
            tokenRegistrar.execute(token)
        }
    }

    private fun showNotification(message: RemoteMessage) {
        message.notification?.run {
            // A notification missing either its title or its body is dropped silently.
            if (title != null && body != null)
                notificationHandler.showRegularNotification(title!!, body!!)
        }
    }
}
