/*
 * Starts RideNotificationMicroService from a Koin graph set up by startRideKoin, feeds it rides
 * through RideStateHolder.setRide, and reads posted notifications from Robolectric's shadow
 * NotificationManager. One test pushes a show-up warning while the driver is assigned, with
 * InRideNotificationDismissHandler running in its own scope. It then expects the warning to vanish
 * once the status becomes DRIVER_ARRIVED. The other captures the notification handed to
 * observeNotificationsForRide and checks that the arrival estimate appears in both its text and
 * its collapsed view. The service is destroyed after each test.
 */
package notification.ride

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.driver.PushedNotificationDataStore
import app.driver.PushedNotificationEvent
import app.usecase.InRideNotificationDismissHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.data.IconType
import taxi.tap30.passenger.data.NotificationType
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.standInRideWithDriver
import testing.startRideKoin
import testing.waitUntil

/** The ride's notifications, as the ride polling service starts their service (RideNotificationMicroService). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideNotificationMicroServiceTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)

    /**
     * These fields are initialised after app, in declaration order, because both read app.koin.
     */
    private val rides = app.koin.get<RideStateHolder>()
    private val notifications = app.koin.get<RideNotificationMicroService>()

    @After
    fun stop() = notifications.destroy()

    @Test
    fun theShowUpWarningIsDismissedOnceTheDriverArrives() {
        val ride = standInRideWithDriver("ride-1", RideStatus.DRIVER_ASSIGNED)
        // The ride is in the holder before start, so the service begins from a ride with an
        // assigned driver.
        rides.setRide(ride)
        notifications.start()
        // The dismiss handler runs in this scope, and the finally block cancels it even when a
        // wait fails. That way its coroutines do not outlive the test.
        val scope = CoroutineScope(SupervisorJob())
        // Re-queries the notification manager on every call and keeps only notifications whose
        // text is the warning's text.
        val warnings = {
            shadowOf(app.context.getSystemService(NotificationManager::class.java)).allNotifications
                .filter { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "Be ready at the origin" }
        }
        try {
            app.koin.get<InRideNotificationDismissHandler>().execute(scope)
            // The show-up socket's warning, while the driver is on the way.
            app.koin.get<PushedNotificationDataStore>().updatePushedNotification(
                PushedNotificationEvent(ride.id, ride.status, NotificationType.ShowUpWarning, "Be ready at the origin", IconType.Default)
            )
            waitUntil { warnings().isNotEmpty() }

            // The copy keeps the ride's id and changes only its status, which is what should
            // dismiss the warning.
            rides.setRide(ride.copy(status = RideStatus.DRIVER_ARRIVED))
            waitUntil { warnings().isEmpty() }
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun theAssignedDriversNotificationSaysHowManyMinutesAwayTheDriverIs() {
        // An arrival estimate of 4 is the number both views are expected to show.
        rides.setRide(standInRideWithDriver("ride-2", RideStatus.DRIVER_ASSIGNED).copy(driverArrivalEstimation = 4))
        var posted: Notification? = null
        notifications.observeNotificationsForRide { posted = it }
        waitUntil { posted != null }

        // Inflates the notification's RemoteViews contentView into a FrameLayout and reads the
        // message TextView's text.
        val message = FrameLayout(app.context).let { posted!!.contentView.apply(app.context, it) }
            .findViewById<TextView>(R.id.notificationRideMessage)!!.text.toString()
        // The minutes in the notification's text and in its collapsed view's message, in the locale's digits or not.
        assertEquals(listOf("4", "4"), listOf(posted!!.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString(), message)
            .map { text -> text.filter(Char::isDigit).map(Char::digitToInt).joinToString("") })
    }
}
