package taxi.tap30.passenger.feature.favorite.suggestion

import android.app.Application
import com.zalrerex.cartographer.LatLng
import favorite2.ScreenTorveVikBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.FavoriteCandidateStore
import passenger.server.FavoriteEndpoints
import passenger.server.SearchEndpoints
import passenger.server.SmartLocationEndpoints
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.hostGraph
import testing.screen
import testing.waitUntil

/**
 * The favourite suggestion the origin screen opens after a rated ride: the page shows, accepting saves the place as a
 * favourite, and a place refused for good is not suggested again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorveVikScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theSuggestionOpensFromTheOriginScreenAndAcceptingSavesIt() {
        // The answer is handed to WorkManager when the page goes.
        app.runWork()
        val user = app.signIn("09120000074")
        // The origin screen stands in as an empty page: the container opens the page from it, as it does on the origin screen.
        val host = hostGraph(R.navigation.ride_request_nav_graph, R.id.favorite_list_view)
        TorveVikContainer(host.childFragmentManager.primaryNavigationFragment!!).openTorveVik(LatLng(35.75, 51.41))

        val page = host.screen<TorveVikScreen>()
        val binding = ScreenTorveVikBinding.bind(page.requireView())
        assertEquals(app.context.getString(R.string.favorite_suggestion_title), binding.torveVikTitleText.text.toString())

        binding.torveVikAcceptButton.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.favorite_list_view }
        // The server saves the accepted place among the user's favourites, named after the place there.
        waitUntil { FavoriteEndpoints.store(app.server).regular[user.id]?.map { it.get("title").asString } == listOf("Vanak Square") }
    }

    @Test
    fun aPlaceRefusedForGoodIsNotSuggestedAgain() {
        app.runWork()
        val user = app.signIn("09120000075")
        val vanak = SearchEndpoints.places.first { it.title == "Vanak Square" }
        SearchEndpoints.choices(app.server).approved(user) += Triple(vanak.id, vanak.latitude, vanak.longitude)
        val host = hostGraph(R.navigation.ride_request_nav_graph, R.id.favorite_list_view)
        TorveVikContainer(host.childFragmentManager.primaryNavigationFragment!!).openTorveVik(LatLng(vanak.latitude, vanak.longitude))
        ScreenTorveVikBinding.bind(host.screen<TorveVikScreen>().requireView()).torveVikCancelButton.performClick()
        waitUntil { SmartLocationEndpoints.feedbacks(app.server).isNotEmpty() }

        // The rating page of the next ride there asks the server again: the app keeps no suggestion.
        val candidates = app.koin.get<FavoriteCandidateStore>()
        runBlocking { candidates.isFavoriteCandidate(Coordinates(vanak.latitude, vanak.longitude)) }
        assertNull(candidates.hasTorveVik())
    }
}
