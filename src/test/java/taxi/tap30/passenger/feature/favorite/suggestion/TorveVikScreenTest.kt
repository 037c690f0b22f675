package taxi.tap30.passenger.feature.favorite.suggestion

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zalrerex.cartographer.LatLng
import favorite2.ScreenTorveVikBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.hostGraph
import testing.screen
import testing.waitUntil

/** The favourite suggestion the origin screen opens after a rated ride: the page shows, and accepting closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorveVikScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theSuggestionOpensFromTheOriginScreenAndAcceptingClosesIt() {
        // The app starts WorkManager in onCreate; the answer is handed to it when the page goes.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        app.signIn("09120000074")
        // The origin screen stands in as an empty page: the container opens the page from it, as it does on the origin screen.
        val host = hostGraph(R.navigation.ride_request_nav_graph, R.id.favorite_list_view)
        TorveVikContainer(host.childFragmentManager.primaryNavigationFragment!!).openTorveVik(LatLng(35.75, 51.41))

        val page = host.screen<TorveVikScreen>()
        val binding = ScreenTorveVikBinding.bind(page.requireView())
        assertEquals(app.context.getString(R.string.favorite_suggestion_title), binding.torveVikTitleText.text.toString())

        binding.torveVikAcceptButton.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.favorite_list_view }
    }
}
