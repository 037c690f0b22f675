package taxi.tap30.passenger.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.account.AccountManager2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import app.ride.CreateRideRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.StandInServer
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.RideStatus
import testing.startRideKoin
import testing.waitUntil

/**
 * A ride request starts the ride polling service (the ride's polling job scheduler); the service's poll brings the
 * driver's acceptance from the server to the ride notification it is put in the foreground with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RidePollingServiceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    private val koin = startRideKoin(context)

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun requestedRideStartsThePollingServiceWhoseNotificationFollowsTheDriver() {
        val phone = "09120000077"
        val user = server.state.session.user(phone)
        koin.get<AccountManager2>().addAccount(server.state.session.newRefreshToken(user), server.state.session.newAccessToken(user), phone)
        val ride = runBlocking {
            koin.get<CreateRideRequest>().requestRide(TokenizedRequestRideRequestDto(
                token = null, serviceKey = TorvaVexServiceKey("NORMAL"), origin = Coordinates(35.70, 51.40),
                destinations = listOf(Coordinates(35.75, 51.42)), numberOfPassengers = 1, requestDescription = null,
                receiver = null, expectedPassengerShare = 0, waitingTime = 0, hasReturn = false, gateway = null,
                paymentMethod = null, deliveryRequestDetails = null
            ))
        }
        val started = shadowOf(context).nextStartedService
        assertEquals(RidePollingService::class.java.name, started.component?.className)
        RideEndpoints.advance(server, ride.id.id, "accept")

        val controller = Robolectric.buildService(RidePollingService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()

        waitUntil { koin.get<GetRideUseCase>().ride.value?.status == RideStatus.DRIVER_ASSIGNED }
        waitUntil { shadowOf(service).lastForegroundNotification != null }
        controller.destroy()
    }
}
