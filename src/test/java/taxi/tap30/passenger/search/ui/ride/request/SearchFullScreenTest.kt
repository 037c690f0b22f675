/*
 * Drives the full-screen search inside a nav host built on the favourite graph, so the search has
 * a real caller to return to. The opening helper navigates from favorite_map_screen with fixed
 * coordinates and the Favorite source, then hands both tests the host and the search view. The
 * first test follows data from the typed text to the result list, and from a clicked row to the
 * activity-scoped ResultViewModel. The second test sets the location permission and GPS state on
 * Robolectric shadows before opening, so tapping current location is routed to the turn-on-GPS
 * dialog.
 */
package taxi.tap30.passenger.search.ui.ride.request

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ride.navigation2.RideNavigationDirections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.SearchEndpoints
import result2.ResultViewModel
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.SearchResultNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.hostGraph
import testing.runUntil
import testing.waitUntil
import testing.idleMain

/** The full-screen address search as the favourite pages open it: its own box, places narrowed by the text, the picked one goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFullScreenTest {
    @get:Rule
    val app = StandInApp()

    /**
     * Only rows attached as children are read, so this lists what is laid out, not the adapter's
     * whole data; rows without the short-address view are dropped by mapNotNull.
     */
    private fun RecyclerView.titles(): List<String> = (0 until childCount).mapNotNull {
        getChildAt(it).findViewById<TextView>(R.id.SearchItemShortAddressTextView)?.text?.toString()
    }

    /** The search page as the favourite map page (standing in as an empty page) opens it: its host and view. */
    private fun openFromTheFavoritePages(): Pair<androidx.navigation.fragment.NavHostFragment, View> {
        // The graph starts on favorite_map_screen, which makes it the caller; the back-navigation
        // check after a pick depends on this start destination.
        val host = hostGraph(R.navigation.favorite_nav_graph, R.id.favorite_map_screen)
        host.navController.navigate(
            RideNavigationDirections.actionHomeToSearchFullScreen(Coordinates(35.75, 51.41), null, SearchFullScreenSource.Favorite, false)
        )
        // Drains pending main-looper work so the navigation has committed before
        // primaryNavigationFragment is read.
        idleMain()
        val screen = host.childFragmentManager.primaryNavigationFragment as SearchFullScreen
        // The fragment can exist before its view does; requireView below would throw without this
        // wait.
        waitUntil { screen.view != null }
        return host to screen.requireView()
    }

    @Test
    fun fromTheFavoritePagesTheFavoriteBoxSearchesAndThePickedPlaceGoesBack() {
        val (host, view) = openFromTheFavoritePages()
        val list = view.requireViewById<RecyclerView>(R.id.searchFullScreenResultRecycler)
        val favoriteBox = view.requireViewById<View>(R.id.searchFullScreenFavoriteSearch)

        // Results arrive before anything is typed, so the list starts filled from the given
        // coordinates alone.
        runUntil { list.titles().firstOrNull() == "Vanak Square" }
        assertEquals(View.VISIBLE, favoriteBox.visibility)
        // With the Favorite source the origin box stays hidden and only the favourite box is used
        // for input.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.wrapperOriginDestinationWidgetOriginBox).visibility)

        // Text goes into the favourite box's own EditText, which is what triggers the narrowing.
        favoriteBox.requireViewById<EditText>(R.id.widgetSearchBoxAddressEditText).setText("milad")
        runUntil { list.titles() == listOf("Milad Tower") }

        list.getChildAt(0).performClick()
        runUntil { host.navController.currentDestination?.id == R.id.favorite_map_screen }

        // single throws on zero or several matches, so the expected id and coordinates refer to
        // one place only.
        val milad = SearchEndpoints.places.single { it.title == "Milad Tower" }
        // The result is read from the activity's ResultViewModel because the search fragment is
        // gone once the host is back on its caller.
        assertEquals(
            GetSearchRequest to GetSearchResponse(SearchResultNto(milad.id, Coordinates(milad.latitude, milad.longitude), milad.title)),
            host.requireActivity().getViewModel<ResultViewModel>().eventsLiveData.value
        )
    }

    @Test
    fun fromTheFavoritePagesTheCurrentLocationWithTheGpsOffAsksToTurnItOn() {
        // The permission is granted first so the tap gets past the permission step and reaches the
        // GPS check, which the disabled provider fails.
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val (host, view) = openFromTheFavoritePages()

        view.requireViewById<View>(R.id.searchFullScreenCurrentLocationLayout).performClick()
        runUntil { host.navController.currentDestination?.id == R.id.turn_on_gps_dialog }
    }
}
