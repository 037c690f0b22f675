package taxi.tap30.passenger.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.widget.RemoteViews
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.base.LifecycleController
import app.driver.NotificationInfo
import app.driver.RideInfo
import app.ride.CreateRideRequest
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import passenger.server.RideEndpoints
import passenger.server.RideQuestionEndpoints
import ride.usecase.RideStateHolder
import ridestate.GetRideUseCase
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.domain.entity.RideStatus
import testing.rideRequest
import testing.StandInApp
import testing.standInRide
import testing.startRideKoin
import testing.waitUntil

/**
 * A ride request starts the ride polling service (the ride's polling job scheduler); the service's poll brings the
 * driver's acceptance from the server to the ride notification it is put in the foreground with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RidePollingServiceTest {
    /**
     * One application context serves WorkManager's setup and every shadow lookup.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    init {
        // WorkManager can be initialized only once per process, hence the check; an executor that
        // runs each task inline makes scheduled work run at once on the calling thread.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun requestedRideStartsThePollingServiceWhoseNotificationFollowsTheDriver() {
        val phone = "09120000077"
        app.signIn(phone)
        // runBlocking waits for the request to finish, so ride holds the created ride and its id.
        val ride = runBlocking {
            koin.get<CreateRideRequest>().requestRide(rideRequest())
        }
        // Robolectric records a started service instead of running it; this pops that intent,
        // which then builds the service.
        val started = shadowOf(context).nextStartedService
        assertEquals(RidePollingService::class.java.name, started.component?.className)
        // The ride is accepted on the server before the service exists, so its poll finds a driver
        // already assigned.
        RideEndpoints.advance(server, ride.id.id, "accept")

        // Flags 0 and start id 1, as a first start delivers them.
        val controller = Robolectric.buildService(RidePollingService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()

        waitUntil { koin.get<GetRideUseCase>().ride.value?.status == RideStatus.DRIVER_ASSIGNED }
        waitUntil { shadowOf(service).lastForegroundNotification != null }
        controller.destroy()
        // The service's end ends the work its parts started: a part kept for the next ride's service starts anew, not twice.
        val parts = listOf("rideNotifications", "rideQuestionNotifications", "driverDistanceNotifier", "pollingTimer")
            .map { ReflectionHelpers.getField<Lazy<LifecycleController>>(service, "$it\$delegate").value }
        // Waits rather than asserts, since cancelled child jobs finish asynchronously after
        // destroy.
        waitUntil { parts.all { it.coroutineContext.job.children.none() } }
    }

    @Test
    fun aSecondStartCommandPostsEachRideNotificationOnce() {
        app.signIn("09120000078")
        // The real service is taken before the override so the wrapper can forward to it.
        val notifications = koin.get<NotificationService>()
        // A thread-safe list, so adds from the notification path and the test's reads need no
        // lock.
        val posted = java.util.concurrent.CopyOnWriteArrayList<RideStatus>()
        // allowOverride lets the new single replace the registered one for later lookups.
        koin.loadModules(listOf(module {
            single<NotificationService> {
                object : NotificationService by notifications {
                    /**
                     * Every call is forwarded unchanged; the info's rideType is recorded only
                     * after the real post returns.
                     */
                    override fun showNotificationForRide(isImportant: Boolean, info: RideInfo, type: NotificationInfo, contentView: RemoteViews,
                        bigContentView: RemoteViews?, title: String?, body: String?) =
                        notifications.showNotificationForRide(isImportant, info, type, contentView, bigContentView, title, body).also { posted += info.rideType }
                }
            }
        }), allowOverride = true)
        // The ride's job scheduler starts the service again for a ride it already polls (the super-app's start-up does).
        val controller = Robolectric.buildService(RidePollingService::class.java).create().startCommand(0, 1).startCommand(0, 2)
        val rides = koin.get<RideStateHolder>()

        // Setting the ride directly in RideStateHolder skips the server, so only the service's
        // reaction to state is tested.
        rides.setRide(standInRide("r1", RideStatus.FINDING_DRIVER))
        waitUntil { shadowOf(controller.get()).lastForegroundNotification != null }
        rides.setRide(standInRide("r1", RideStatus.CANCELED))
        waitUntil { RideStatus.CANCELED in posted }
        // Exact equality: a second subscription from the extra start command would post each
        // status twice and lengthen the list.
        assertEquals(listOf(RideStatus.FINDING_DRIVER, RideStatus.CANCELED), posted)
        controller.destroy()
    }

    /** A question the server asks of the ride's status is posted as a notification offering its two answers. */
    @Test
    fun aQuestionAskedOfTheRidesStatusIsPostedWithItsAnswers() {
        app.signIn("09120000187")
        // The question is tied to ON_BOARD, so the ride is walked through accept, arrive and board
        // to reach that status.
        RideQuestionEndpoints.ask(server, "ON_BOARD", "Is the air conditioner on?", "Yes", "No")
        val ride = runBlocking { koin.get<CreateRideRequest>().requestRide(rideRequest()) }
        listOf("accept", "arrive", "board").forEach { RideEndpoints.advance(server, ride.id.id, it) }
        val controller = Robolectric.buildService(RidePollingService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Looks the notification up by its title extra; null until it is posted.
        fun question() = manager.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Is the air conditioner on?" }
        waitUntil { question() != null }
        assertEquals(listOf("Yes", "No"), question()!!.actions.map { it.title.toString() })
        controller.destroy()
    }
}
