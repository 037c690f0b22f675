/*
 * Runs as a started foreground service that repeatedly reads the device location and sends it
 * through the safety repository. onStartCommand launches a send loop on a background scope and
 * then posts the foreground notification; onDestroy cancels the scope's children and removes that
 * notification. Each start command launches another loop on the same scope.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.location4.LocationSource
import app.driver.ChatNotificationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import safety.SafetyRepository
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.domain.entity.Coordinates

class SendUserLocationService : Service(), KoinComponent {
    private val sender: SafetyRepository by inject()
    private val locationProvider: LocationSource by inject()
    private val dispatchers: CoroutineDispatcherProvider by inject()
    /**
     * A supervisor job keeps one loop's failure from cancelling the others, and cancelChildren in
     * onDestroy stops every loop it holds.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(dispatchers.bgDispatcher() + job)
    private val notifier: NotificationService by inject()

    override fun onDestroy() {
        job.cancelChildren()
        notifier.cancel(ChatNotificationManager.sendUserLocationNotificationId)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Frequency is in seconds and falls back to Int.MAX_VALUE when the intent or extra is
        // missing; for example, 30 gives a 30000 ms wait, then up to 30000 ms to get a fix.
        val frequency = intent?.getIntExtra("frequency", Int.MAX_VALUE) ?: Int.MAX_VALUE
        scope.launch {
            while (true) {
                delay(frequency * 1000L)
                // A location fetch that runs past the timeout yields null, so nothing is sent that
                // round.
                withTimeoutOrNull(frequency * 1000L) { locationProvider.fetchLocation() }
                    ?.let {
                        // Catching the error here keeps the loop running after a failed send.
                        try {
                            sender.sendUserLocation(Coordinates(it.latitude, it.longitude))
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
            }
        }

        val notification = notifier.showUserLocationNotification()
        startForeground(
            ChatNotificationManager.sendUserLocationNotificationId,
            notification
        )
        // START_STICKY asks the system to recreate the service after it is killed, which may
        // deliver a null intent and hit the frequency fallback.
        return START_STICKY
    }
}
