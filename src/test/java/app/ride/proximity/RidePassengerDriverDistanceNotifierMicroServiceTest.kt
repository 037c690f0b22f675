package app.ride.proximity

import android.app.Application
import android.location.Location
import app.domain.GetAppConfigUseCase
import app.location4.LocationSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.AppConfigEndpoints
import passenger.server.RideEndpoints
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.service.RidePollingService
import testing.StandInApp
import testing.requestRideAs
import testing.standInRide
import testing.startRideKoin
import testing.waitUntil

/**
 * While the driver comes, the ride polling service's distance notifier tells the server how near the driver is once the
 * passenger is near the driver and the driver is away from the ride's origin (the stand-in's config: 200 m, 500 m).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RidePassengerDriverDistanceNotifierMicroServiceTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)

    @Test
    fun aPassengerNearTheComingDriverAwayFromTheOriginTellsTheServerHowNearTheDriverIs() {
        AppConfigEndpoints.settings(app.server).driverProximityEnabled = true
        val rideId = requestRideAs(app.server, app.koin, "09120000191")
        // The stand-in's driver takes the ride some 700 m from its origin; the passenger has walked to 0.001° (111 m) of them.
        val driver = RideEndpoints.advance(app.server, rideId, "accept").driver!!.location!!
        app.koin.get<LocationSource>().updateCurrentLocation(Location("gps").apply {
            latitude = driver.latitude + 0.001
            longitude = driver.longitude
        })
        app.koin.get<RideStateHolder>().setRide(standInRide(rideId, RideStatus.FINDING_DRIVER))
        runBlocking {
            app.koin.get<GetAppConfigUseCase>().execute()
            app.koin.get<GetRideStatusV22UseCase>().coroutine(Unit)
        }

        // The ride polling service, which the app starts for a ride, starts the notifier with its pollers.
        val service = Robolectric.buildService(RidePollingService::class.java).create().startCommand(0, 1)
        try {
            waitUntil { RideEndpoints.ride(app.server, rideId)!!.driverProximity != null }
            val (distance, _) = RideEndpoints.ride(app.server, rideId)!!.driverProximity!!
            assertTrue("$distance m", distance in 105..115)
        } finally {
            service.destroy()
        }
    }
}
