package taxi.tap30.passenger.feature.ride.editdestination

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.delivery.contact.RideSettingsScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.RideSettingsEndpoints
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.showGraph
import testing.StandInApp
import testing.standInRideWithDriver
import testing.nodes
import testing.clickable
import testing.settle
import testing.textOf
import testing.requestRideAs
import testing.startRideKoin

/**
 * Ride settings of an assigned ride: one more step of waiting time, confirmed, changes the ride
 * on the server and closes the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideSettingsScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun addedWaitingTimeIsSentToTheRide() {
        val phone = "09120000045"
        val rideId = requestRideAs(server, koin, phone)
        val serverRide = RideEndpoints.advance(server, rideId, "accept")
        val fareBefore = serverRide.passengerShare
        val ride = standInRideWithDriver(serverRide.id, RideStatus.DRIVER_ASSIGNED).copy(passengerShare = fareBefore, passengerPrice = fareBefore)

        val host = showGraph(R.navigation.in_ride_nav_graph, R.id.ride_edit_destination, RideSettingsScreenArgs(ride).toBundle())
        val activity = host.requireActivity()
        val screen = host.childFragmentManager.fragments.filterIsInstance<RideSettingsScreen>().single()

        // The waiting-time row's plus is the first clickable after its label.
        settle(screen.requireView()) { nodes(screen.requireView()).any { textOf(it) == "Waiting time" } }
        val all = nodes(screen.requireView())
        val label = all.indexOfFirst { textOf(it) == "Waiting time" }
        all.drop(label).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

        // Confirm is usable once the server has priced the change.
        settle(screen.requireView()) { clickable(screen.requireView(), "Confirm") != null && clickable(screen.requireView(), "Confirm")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(screen.requireView(), "Confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(screen.requireView()) { activity.isFinishing }
        assertEquals(5, serverRide.waitingTime)
        assertEquals(fareBefore + 5 * RideSettingsEndpoints.WAITING_FARE_PER_MINUTE, serverRide.passengerShare)
    }
}
