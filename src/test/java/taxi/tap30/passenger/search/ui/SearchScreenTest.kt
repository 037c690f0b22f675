package taxi.tap30.passenger.search.ui

import android.app.Application
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.SearchEndpoints
import result2.ResultViewModel
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.SearchResultNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.hostGraph
import testing.runUntil
import testing.waitUntil
import testing.idleMain

/** Address search: places near the camera first, the typed text narrows them (each row with its icon; none found shows the no-result page), a picked place goes back to the caller and is reported to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreenTest {
    @get:Rule
    val app = StandInApp()

    private fun RecyclerView.titles(): List<String> = (0 until childCount).mapNotNull {
        getChildAt(it).findViewById<TextView>(R.id.SearchItemShortAddressTextView)?.text?.toString()
    }

    @Test
    fun typedTextNarrowsThePlacesAndThePickedOneGoesBackToTheCaller() {
        app.runWork()
        // The caller stands in as an empty page: this test follows the search page only.
        val host = hostGraph(R.navigation.ride_request_nav_graph, R.id.favorite_list_view)

        host.navController.navigate(R.id.action_home_to_search, SearchScreenArgs(Coordinates(35.75, 51.41), "Where to?", null).toBundle())
        idleMain()
        val screen = host.childFragmentManager.primaryNavigationFragment as SearchScreen
        waitUntil { screen.view != null }
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.searchRecyclerView)

        runUntil { list.titles().firstOrNull() == "Vanak Square" }

        // A text no place holds shows the no-result page in place of the list.
        screen.requireView().requireViewById<EditText>(R.id.searchScreenInput).setText("qqqq")
        val noResult = screen.requireView().requireViewById<TextView>(R.id.searchNoResultDescription)
        runUntil { noResult.isShown && noResult.text == app.context.getString(R.string.search_noresult_description) && !list.isShown }

        screen.requireView().requireViewById<EditText>(R.id.searchScreenInput).setText("milad")
        runUntil { list.titles() == listOf("Milad Tower") }
        // The row shows the result's icon.
        runUntil { list.getChildAt(0).requireViewById<ImageView>(R.id.SearchItemIconImageView).drawable != null }

        list.getChildAt(0).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.favorite_list_view }

        val milad = SearchEndpoints.places.single { it.title == "Milad Tower" }
        assertEquals(
            GetSearchRequest to GetSearchResponse(SearchResultNto(milad.id, Coordinates(milad.latitude, milad.longitude), milad.title)),
            host.requireActivity().getViewModel<ResultViewModel>().eventsLiveData.value
        )
        // The pick is reported to the server.
        waitUntil { SearchEndpoints.choices(app.server).selected == listOf(milad.id) }
    }
}
