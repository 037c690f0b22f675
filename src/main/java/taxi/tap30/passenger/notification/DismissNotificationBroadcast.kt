/*
 * Cancels a posted notification when this receiver gets a broadcast: it reads the id stored under
 * notificationIdKey in the intent extras and passes it to the injected NotificationService.
 */
package taxi.tap30.passenger.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import taxi.tap30.passenger.data.NotificationService

class DismissNotificationBroadcast : BroadcastReceiver(), KoinComponent {

    private val notificationManager by inject<NotificationService>()

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.let {
            // Bundle.getInt returns 0 when the key is absent, so an intent without the id still
            // cancels notification 0.
            notificationManager.cancel(it.getInt(notificationIdKey))
        }
    }

    companion object {
        const val notificationIdKey: String = "notificationIdKey"
    }
}
