/*
 * Exercises the ride history page and its details against the test server. Rides are recorded per
 * user in the history store and the page is opened through fragmentPage. The assertions read the
 * RideHistoryAdapter's items, not the drawn rows, so they hold for rows off screen too. Row
 * callbacks are invoked directly to open details, reorder a ride or cancel a booking. Navigation
 * is checked through the nav controller's current destination or the next started activity, and
 * failures are injected by keying an error list on the request's method and path.
 */
package taxi.tap30.passenger.feature.history

import android.app.Application
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ride.preview.TorvaVexConfigDataStore
import app.session.FetchProfileUseCase
import app.util2.toLocaleDigits
import auth.user.UserStatusStore2
import deeplink.FragmentDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.PreBookApi
import com.zalrerex.cartographer.LatLng
import org.robolectric.Shadows.shadowOf
import passenger.server.ApiError
import passenger.server.RideEndpoints
import passenger.server.RideHistoryEndpoints
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import testing.loadCoreServices
import testing.requestRideAs
import testing.serverRide
import ridehistory2.RideHistoryAdapter
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.passengers.R
import testing.fragmentPage
import testing.StandInApp
import testing.frames
import testing.waitUntil
import testing.windowBounds
import java.util.Locale

/**
 * The ride history lists the passenger's past rides, newest first; a ride opens its details or is ordered again on its
 * route; a list the server cannot give shows its reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideHistoryScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true)

    @Test
    fun pastRidesAreListedAndOpenTheirDetails() {
        val user = app.signIn("09120000181")
        val history = RideHistoryEndpoints.store(app.server)
        history.record(user.id, "CAB", "Azadi Sq, Tehran", "Vanak Sq, Tehran")
        // Recorded second, this ride is expected first, as the list puts the newest ride on top.
        val newest = history.record(user.id, "CAB", "Tajrish, Tehran", "Enghelab St, Tehran", serviceKey = "NORMAL")
        // The services' settings, which name the ride's service on its details, loaded as the app starts.
        runBlocking { app.koin.get<FetchProfileUseCase>().coroutine(Unit) }
        app.koin.loadCoreServices()
        waitUntil { app.koin.get<TorvaVexConfigDataStore>().getConfig() != null }

        val host = fragmentPage(FragmentDestination.RideHistory)
        val screen = host.childFragmentManager.primaryNavigationFragment as RideHistoryScreen
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.recyclerview_ridehistory_list)
        val adapter = list.adapter as RideHistoryAdapter

        // Waits for both recorded rides; other item kinds in the adapter are not counted.
        waitUntil { adapter.items.count { it is RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem } == 2 }
        val rows = adapter.items.filterIsInstance<RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem>()
        assertEquals(newest.id, rows.first().rideHistory.rideHistory.id.id)
        // Only the first row has no divider: with two rows the flags read false, true.
        assertEquals(listOf(false, true), rows.map { it.hasDivider })
        // A ride's stops stand one under the other.
        frames { list.findViewById<ViewGroup>(R.id.linearlayout_ridehistory_itinerary)?.getChildAt(1)?.height ?: 0 > 0 }
        val stops = list.requireViewById<ViewGroup>(R.id.linearlayout_ridehistory_itinerary)
        assertTrue(stops.getChildAt(1).top >= stops.getChildAt(0).bottom)

        // Invoking the row's click callback navigates to the details destination at once, which
        // the next line checks.
        rows.first().onClicked(rows.first().rideHistory)
        assertEquals(R.id.rideHistoryDetailsScreen, host.navController.currentDestination?.id)
        // The details page shows the ride's receipt rows.
        frames { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.rideHistoryItems)?.childCount == 1 }
        // The passenger's share in grouped digits, as the app shows an amount.
        val share = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<TextView>(R.id.textview_ridehistorydetails_passengershare)
        // The fare is grouped with US separators, so 125000 becomes 125,000, and then passed
        // through toLocaleDigits to match the text the page sets.
        assertEquals("%,d".format(Locale.US, newest.fare).toLocaleDigits(), share.text.toString())
        // The details below the map scroll into the window.
        share.requestRectangleOnScreen(Rect(0, 0, share.width, share.height), true)
        assertTrue(share.height > 0 && windowBounds(share).bottom <= share.rootView.height)
    }

    @Test
    fun aFinishedRideIsOrderedAgainOnItsOwnRoute() {
        // requestRideAs signs in with the given number and returns the id of the ride it
        // requested.
        val rideId = requestRideAs(app.server, app.koin, "09120000184")
        val requestedAt = runBlocking { app.koin.serverRide(rideId) }.createdAt
        // The ride moves through the four steps in this order to reach finished, which puts it in
        // the history.
        listOf("accept", "arrive", "board", "finish").forEach { RideEndpoints.advance(app.server, rideId, it) }

        val host = fragmentPage(FragmentDestination.RideHistory)
        val adapter = host.requireView().requireViewById<RecyclerView>(R.id.recyclerview_ridehistory_list).adapter as RideHistoryAdapter
        waitUntil { adapter.items.any { it is RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem } }
        val row = adapter.items.filterIsInstance<RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem>().single()
        // The row is dated when the ride was requested, as the ride itself is.
        assertEquals(requestedAt, row.rideHistory.rideHistory.createdAt)
        // Ordering again starts an activity whose intent carries the ride-request link, read back
        // just below.
        row.onRetryClicked(row.rideHistory)

        val link = shadowOf(host.requireActivity()).nextStartedActivity.getSerializableExtra("DESTINATION_EXTRA") as DeepLinkDefinition.RideRequest
        // The link's origin and single destination must be the route the ride was requested on.
        assertEquals(LatLng(35.70, 51.40), link.origin)
        assertEquals(listOf(LatLng(35.75, 51.42)), link.destinations)
    }

    @Test
    fun aHistoryTheServerCannotGiveShowsItsReason() {
        app.signIn("09120000183")
        // The first history request answers with this 503 error, and the page shows the error's
        // message in a snackbar.
        app.server.failures["GET v2.3/ride/history"] = mutableListOf(ApiError(503, "UNAVAILABLE", "The ride history is not available now"))

        val host = fragmentPage(FragmentDestination.RideHistory)
        val root = host.requireActivity().window.decorView
        waitUntil { root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == "The ride history is not available now" }
    }

    @Test
    fun thePrebookedRidesPageListsTheBookingWithItsCancel() {
        val user = app.signIn("09120000182")
        // A passenger past sign-up, whose bookings the app loads.
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val prebook = runBlocking {
            // The booking is reserved 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours, from now.
            app.koin.get<PreBookApi>().submitPreBook(SubmitPreBook(
                origin = Place("Vanak", "Vanak Sq.", Coordinates(35.757, 51.409)),
                destinations = listOf(Place("Tajrish", "Tajrish Sq.", Coordinates(35.804, 51.434))),
                reservedTime = TimeEpoch(System.currentTimeMillis() + 2 * 60 * 60 * 1000), serviceKey = "NORMAL", numberOfPassengers = 1,
            ))
        }

        // What the preview's prebook button opens when the passenger already has a booking.
        val host = fragmentPage(FragmentDestination.PrebookedRides)
        val screen = host.childFragmentManager.primaryNavigationFragment as RideHistoryScreen
        val adapter = screen.requireView().requireViewById<RecyclerView>(R.id.recyclerview_ridehistory_list).adapter as RideHistoryAdapter

        // Only booking items are awaited here; the page may list other kinds too.
        waitUntil { adapter.items.any { it is RideHistoryAdapter.RideHistoryViewItem.Prebooking } }
        val booking = adapter.items.filterIsInstance<RideHistoryAdapter.RideHistoryViewItem.Prebooking>().single()
        assertEquals(prebook.id, booking.prebook.id)
        // Cancelling a booking navigates to the cancel page straight away.
        booking.onCancelClicked(prebook.id)
        assertEquals(R.id.cancelPrebookScreen, host.navController.currentDestination?.id)
    }
}
