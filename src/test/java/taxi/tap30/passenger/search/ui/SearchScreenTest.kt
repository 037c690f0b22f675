package taxi.tap30.passenger.search.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchScreenArgs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.SearchEndpoints
import result2.ResultViewModel
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.SearchResultNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil

/** Address search: places near the camera first, the typed text narrows them, a picked place goes back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreenTest {
    @get:Rule
    val app = StandInApp()

    /** Like waitUntil, but lets the main looper's clock run on, for the search's debounce. */
    private fun runUntil(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    private fun RecyclerView.titles(): List<String> = (0 until childCount).mapNotNull {
        getChildAt(it).findViewById<TextView>(R.id.SearchItemShortAddressTextView)?.text?.toString()
    }

    @Test
    fun typedTextNarrowsThePlacesAndThePickedOneGoesBackToTheCaller() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.ride_request_nav_graph)
        // The caller stands in as an empty page: this test follows the search page only.
        val fragments = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        graph.remove(graph.findNode(R.id.favorite_list_view)!!)
        graph.addDestination(FragmentNavigator.Destination(fragments).apply { id = R.id.favorite_list_view; setClassName(Fragment::class.java.name) })
        host.navController.setGraph(graph, Bundle())
        shadowOf(Looper.getMainLooper()).idle()

        host.navController.navigate(R.id.action_home_to_search, SearchScreenArgs(Coordinates(35.75, 51.41), "Where to?", null).toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as SearchScreen
        waitUntil { screen.view != null }
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.searchRecyclerView)

        runUntil { list.titles().firstOrNull() == "Vanak Square" }

        screen.requireView().requireViewById<EditText>(R.id.searchScreenInput).setText("milad")
        runUntil { list.titles() == listOf("Milad Tower") }

        list.getChildAt(0).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.favorite_list_view }

        val milad = SearchEndpoints.places.single { it.title == "Milad Tower" }
        assertEquals(
            GetSearchRequest to GetSearchResponse(SearchResultNto(milad.id, Coordinates(milad.latitude, milad.longitude), milad.title)),
            activity.getViewModel<ResultViewModel>().eventsLiveData.value
        )
    }
}
