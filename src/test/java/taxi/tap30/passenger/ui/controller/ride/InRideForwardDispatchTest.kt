package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.AppConfigEndpoints
import passenger.server.RideEndpoints
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.feature.ride.duringride.ForwardRideStatusDescriptionBottomSheet
import testing.StandInApp
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil
import testing.openInRidePage
import testing.serverRide

/** A forward-dispatched ride with its driver assigned: the in-ride page opens the "driver is coming for you" sheet once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideForwardDispatchTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)

    @Test
    fun theDriverIsComingSheetOpensOnce() {
        AppConfigEndpoints.settings(app.server).forwardDispatchEnabled = true
        val rideId = requestRideAs(app.server, app.koin, "09120000078")
        RideEndpoints.advance(app.server, rideId, "accept").tags += mapOf("id" to "FORWARD_DISPATCH")
        val ride = runBlocking {
            app.koin.get<AppConfigApi>().fetchAppConfig()
            app.koin.serverRide(rideId)
        }
        app.koin.get<RideStateHolder>().setRide(ride)
        val screen = openInRidePage()

        waitUntil { sheets(screen).size == 1 }
        sheets(screen).single().dismissNow()
        // The ride comes again from the poll, the driver a minute nearer: the sheet was shown, it does not open again.
        app.koin.get<RideStateHolder>().setRide(ride.copy(driverArrivalEstimation = (ride.driverArrivalEstimation ?: 1) - 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheets(screen).isEmpty())
    }

    private fun sheets(screen: InRideRedesignScreen) =
        screen.childFragmentManager.fragments.filterIsInstance<ForwardRideStatusDescriptionBottomSheet>()
}
