package taxi.tap30.passenger.feature.ride.cancellation

import android.app.Application
import android.widget.TextView
import app.ride.navigation2.RideDirections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationReasonConfirmationInfo
import taxi.tapsi.passengers.R
import testing.showGraph
import testing.StandInApp
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil

/**
 * A reason that carries confirmation info: its sheet shows the info with the server's arguments
 * filled in, and confirming cancels the ride with that reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancellationRideReasonInfoScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun confirmingTheInfoCancelsTheRideWithItsReason() {
        val phone = "09120000044"
        val rideId = requestRideAs(server, koin, phone)
        // The accepted ride as the server holds it, later polled for its status and reason.
        val ride = RideEndpoints.advance(server, rideId, "accept")

        val host = showGraph(R.navigation.main_nav_graph, R.id.menuScreen)
        // The template "A fee of %s toman is charged" with the single argument "5,000" gives the
        // text asserted below.
        val reason = CancellationReason(
            "Changed my mind", "CHANGED_MIND",
            CancellationReasonConfirmationInfo("Cancellation fee", "A fee of %s toman is charged", listOf("5,000"))
        )
        host.navController.navigate(RideDirections.openCancellationRideReasonInfo(ride.id, reason))
        // Runs the transaction at once so the sheet can be found next.
        host.childFragmentManager.executePendingTransactions()

        val sheet = host.childFragmentManager.fragments.filterIsInstance<CancellationRideReasonInfoScreen>().single()
        assertEquals("Cancellation fee", sheet.requireView().requireViewById<TextView>(R.id.infoTitleTextView).text.toString())
        assertEquals("A fee of 5,000 toman is charged", sheet.requireView().requireViewById<TextView>(R.id.infoTextTextView).text.toString())

        sheet.requireView().requireViewById<android.view.View>(R.id.cancelRideButton).performClick()

        // Checked on the server's ride record, so the cancellation must have been sent.
        waitUntil { ride.status == "CANCELED" }
        assertEquals("CHANGED_MIND", ride.cancellationReason)
        // The sheet removes itself only after the cancellation, so this waits for it rather than
        // checking right away.
        waitUntil { host.childFragmentManager.fragments.none { it is CancellationRideReasonInfoScreen } }
    }
}
