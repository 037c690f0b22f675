package taxi.tap30.passenger.feature.ride.cancellation

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.ride.navigation2.RideDirections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tapsi.passengers.R
import testing.showGraph
import testing.StandInApp
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil

/**
 * Cancelling an assigned ride from the cancel sheet the in-ride screens open through the main nav
 * graph: the reason tapped in the sheet reaches the server with the cancellation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelRideBottomSheetTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun theTappedReasonCancelsTheAssignedRide() {
        val phone = "09120000041"
        // Gives the id of a ride requested on the server for this phone.
        val rideId = requestRideAs(server, koin, phone)
        // Returns the server's own ride record, whose status and reason are read later as the app
        // changes them.
        val ride = RideEndpoints.advance(server, rideId, "accept")

        val host = showGraph(R.navigation.main_nav_graph, R.id.menuScreen)
        val reasons = arrayOf(
            CancellationReason("Driver is late", "DRIVER_LATE", null),
            CancellationReason("Wrong origin", "WRONG_ORIGIN", null)
        )
        host.navController.navigate(RideDirections.openCancelRideDialog(ride.id, reasons))
        // Runs the navigation's fragment transaction now, so the sheet is in the fragment list
        // when it is looked up.
        host.childFragmentManager.executePendingTransactions()

        // single() fails if the sheet is missing or shown twice.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CancelRideBottomSheet>().single()
        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerview_cancelride_q_and_a)
        // Rows are bound asynchronously, so the test waits until row 2 has a view holder.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        // Row 0 is the header; the second reason is row 2.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        sheet.requireView().requireViewById<android.view.View>(R.id.button_cancelride_cancel).performClick()

        // Polled on the server's record, so this passes only once the cancel request has reached
        // the server.
        waitUntil { ride.status == "CANCELED" }
        assertEquals("WRONG_ORIGIN", ride.cancellationReason)
    }
}
