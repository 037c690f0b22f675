package taxi.tap30.passenger.feature.favorite.suggestion

import android.app.Application
import com.zalrerex.cartographer.LatLng
import favorite2.ScreenTorveVikBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.FavoriteEndpoints
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.hostGraph
import testing.screen
import testing.waitUntil

/** The favourite suggestion the origin screen opens after a rated ride: the page shows, and accepting saves the place as a favourite. */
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
}
