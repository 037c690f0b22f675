package taxi.tap30.passenger.feature.loading

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import app.ride.navigation2.RideDirections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.hostGraph
import testing.runUntil
import testing.screen
import testing.settle

/**
 * The core-service loading page, opened by the app's action before the core services are loaded: it gives up after its
 * wait, and "Try again" fetches them from the server and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreServiceLoadingScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun retryLoadsTheCoreServicesAndClosesThePage() {
        app.signIn("09120000231")
        val host = hostGraph(R.navigation.main_nav_graph, R.id.splash_nav_graph)
        host.navController.navigate(RideDirections.openCoreServiceLoadingScreen())
        val root = host.screen<CoreServiceLoadingScreen>().requireView()

        settle(root) { clickable(root, "Try again") != null }
        clickable(root, "Try again")!!.config[SemanticsActions.OnClick].action!!.invoke()

        runUntil { host.navController.currentDestination?.id == R.id.splash_nav_graph }
        assertEquals(R.id.splash_nav_graph, host.navController.currentDestination?.id)
    }
}
