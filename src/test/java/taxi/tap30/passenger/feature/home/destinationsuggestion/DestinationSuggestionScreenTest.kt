package taxi.tap30.passenger.feature.home.destinationsuggestion

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import passenger.server.SmartLocationEndpoints
import search.model.PreselectedFromSearch
import search.repository.SearchRepository
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.destinationPage
import testing.waitUntil
import java.time.Duration
import testing.idleMain

/**
 * The destination suggestion: once the origin is approved, the stand-in server suggests the place the passenger
 * approved in an earlier search, and the destination screen opens the suggestion over the map. Taking it makes it the
 * destination and goes on to the ride preview; refusing it keeps the passenger on the destination screen; either answer
 * goes back to the server. Left unanswered, the page closes when its 8-second countdown ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DestinationSuggestionScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true)

    private val origin = Coordinates(35.7575, 51.4097) // Vanak Square
    private val tajrish = Coordinates(35.8044, 51.4340) // the server's place p3

    private fun feedbacks() = SmartLocationEndpoints.feedbacks(app.server)

    /**
     * The destination screen opens as the origin screen opens it; then, as in the app, the origin is approved and the
     * server's suggestion (Tajrish Square, which an earlier search chose) arrives while the destination screen is open.
     */
    private fun offer(): Pair<NavHostFragment, HomeViewModel> {
        app.signIn("09120000019")
        // The ride preview stands in as an empty page: this test follows the destination screens only.
        val (activity, host) = destinationPage(origin)
        val homeViewModel = activity.getViewModel<HomeViewModel>()
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // From here frames come only as the clock moves (see runFrames): else Robolectric runs the suggestion's
        // 8-second countdown to its end, closing the page, the moment the main looper idles.
        ShadowChoreographer.setPaused(true)

        runBlocking { app.koin.get<SearchRepository>().approveSearch(PreselectedFromSearch("p3", tajrish)) }
        runBlocking { homeViewModel.selectOrigin(LatLng(origin.latitude, origin.longitude), false, false, false) }
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? DestinationSuggestionScreen)?.view != null }
        return host to homeViewModel
    }

    private fun NavHostFragment.click(id: Int) {
        childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<android.view.View>(id).performClick()
        idleMain()
    }

    /** Moves the clock on a frame at a time, as a device's frames come, until [done] or [most] has passed. */
    private fun runFrames(most: Duration, done: () -> Boolean = { false }) {
        val frame = Duration.ofMillis(16)
        var passed = Duration.ZERO
        while (!done() && passed < most) {
            shadowOf(Looper.getMainLooper()).idleFor(frame)
            passed += frame
        }
    }

    @Test
    fun takingTheSuggestionMakesItTheDestinationOfTheRidePreviewAndTellsTheServerYes() {
        val (host, homeViewModel) = offer()

        host.click(R.id.destinationSuggestionAcceptButton)
        // The destination screen comes back and hands the place on once the pages' next frame has come.
        runFrames(Duration.ofSeconds(1)) { host.navController.currentDestination?.id == R.id.ride_preview_view }

        assertEquals(R.id.ride_preview_view, host.navController.currentDestination?.id)
        val request = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(origin, request.origin)
        assertEquals(listOf(tajrish), request.destinations)
        assertEquals(listOf(tajrish), homeViewModel.destinations)
        waitUntil { feedbacks().isNotEmpty() }
        assertEquals(listOf(tajrish.latitude, tajrish.longitude, "DESTINATION", "YES"), feedbacks().single())
    }

    @Test
    fun theSuggestedPlaceShowsAndRefusingItKeepsTheDestinationScreenWithNoDestinationAndTellsTheServerNever() {
        val (host, homeViewModel) = offer()
        val title = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .requireViewById<TextView>(R.id.destinationSuggestionTitleTextView)
        assertEquals("Tajrish Square", title.text.toString())

        host.click(R.id.destinationSuggestionCancelButton)

        assertEquals(R.id.select_new_destination_view, host.navController.currentDestination?.id)
        assertTrue(homeViewModel.destinations.isEmpty())
        waitUntil { feedbacks().isNotEmpty() }
        assertEquals(listOf(tajrish.latitude, tajrish.longitude, "DESTINATION", "NEVER"), feedbacks().single())
    }

    @Test
    fun leftUnansweredItStaysForItsCountdownThenClosesWithNoDestinationAndNoAnswer() {
        val (host, homeViewModel) = offer()

        runFrames(Duration.ofSeconds(7))
        assertEquals(R.id.destination_suggestion_view, host.navController.currentDestination?.id)
        runFrames(Duration.ofSeconds(2)) { host.navController.currentDestination?.id == R.id.select_new_destination_view }

        assertEquals(R.id.select_new_destination_view, host.navController.currentDestination?.id)
        assertTrue(homeViewModel.destinations.isEmpty())
        assertTrue(feedbacks().isEmpty())
    }
}
