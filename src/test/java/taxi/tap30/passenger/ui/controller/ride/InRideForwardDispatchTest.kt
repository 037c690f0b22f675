package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.AppConfigEndpoints
import passenger.server.RideEndpoints
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.feature.ride.duringride.ForwardRideStatusDescriptionBottomSheet
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil
import testing.openInRidePage
import testing.serverRide
import testing.idleMain

/**
 * A forward-dispatched ride with its driver assigned: the in-ride page opens the "driver is coming for you" sheet once,
 * and the "getting off" one first while the driver still carries the passenger before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideForwardDispatchTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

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
        idleMain()
        assertTrue(sheets(screen).isEmpty())
    }

    @Test
    fun aDriverGettingOffARideSaysSoThenComes() {
        AppConfigEndpoints.settings(app.server).forwardDispatchEnabled = true
        val before = requestRideAs(app.server, app.koin, "09120000079")
        listOf("accept", "arrive", "board").forEach { RideEndpoints.advance(app.server, before, it) }
        val rideId = requestRideAs(app.server, app.koin, "09120000080")
        RideEndpoints.advance(app.server, rideId, "forward")
        val ride = runBlocking {
            app.koin.get<AppConfigApi>().fetchAppConfig()
            app.koin.serverRide(rideId)
        }
        app.koin.get<RideStateHolder>().setRide(ride)
        val screen = openInRidePage()

        // Only the getting-off sheet opens, telling where the driver drops the passenger before.
        val dropAddress = RideEndpoints.ride(app.server, before)!!.destinations.last().address
        waitUntil { sheets(screen).any { description(it).contains(dropAddress) } }
        idleMain()
        assertEquals(1, sheets(screen).size)
        sheets(screen).single().dismissNow()
        // The driver drops the passenger before: the ride comes again, and the driver is now coming.
        RideEndpoints.advance(app.server, before, "finish")
        app.koin.get<RideStateHolder>().setRide(runBlocking { app.koin.serverRide(rideId) })
        val coming = screen.getString(R.string.forward_dispatch_driver_is_coming_description)
        waitUntil { sheets(screen).any { description(it) == coming } }
        assertEquals(1, sheets(screen).size)
    }

    private fun description(sheet: ForwardRideStatusDescriptionBottomSheet) =
        sheet.view?.requireViewById<TextView>(R.id.forwardRideStatusBottomSheetTitleDescription)?.text.toString()

    private fun sheets(screen: InRideRedesignScreen) =
        screen.childFragmentManager.fragments.filterIsInstance<ForwardRideStatusDescriptionBottomSheet>()
}
