/*
 * The first test hosts the main navigation graph from its splash graph, opens the core-service
 * loading page and presses its Compose "Try again" through its semantics action. It then expects
 * navigation back to the splash graph. The second test runs the super-app start-up, builds
 * MainActivity, counts every visit to the loading destination with a listener and asks for a ride
 * as a Cab passenger. It then runs the core-service start-up and checks that the ride home stays
 * current and that the page opened only once.
 */
package taxi.tap30.passenger.feature.loading

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.work.Configuration
import androidx.work.WorkManager
import app.resources7.AppViewModel
import app.ride.navigation2.RideDirections
import app.superapp.CoreServicesInitUseCase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.frames
import testing.hostGraph
import testing.runUntil
import testing.screen
import testing.settle
import usecase.SuperAppInitUseCase

/**
 * The core-service loading page, opened by the app's action before the core services are loaded: it gives up after its
 * wait, and "Try again" fetches them from the server and closes the page; the ride home it opened over stays once it closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreServiceLoadingScreenTest {
    /**
     * A new rule, and so a new app and server, is built for each test method.
     */
    @get:Rule
    val app = StandInApp()

    @Test
    fun retryLoadsTheCoreServicesAndClosesThePage() {
        app.signIn("09120000231")
        val host = hostGraph(R.navigation.main_nav_graph, R.id.splash_nav_graph)
        host.navController.navigate(RideDirections.openCoreServiceLoadingScreen())
        val root = host.screen<CoreServiceLoadingScreen>().requireView()

        // settle keeps driving the page until a clickable node labelled "Try again" exists, so the
        // click below finds the button.
        settle(root) { clickable(root, "Try again") != null }
        // The OnClick semantics action is called directly instead of a touch; each !! fails the
        // test if the node or its action is missing.
        clickable(root, "Try again")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The retry has succeeded once the page has closed back onto the splash graph it was
        // opened from.
        runUntil { host.navController.currentDestination?.id == R.id.splash_nav_graph }
        assertEquals(R.id.splash_nav_graph, host.navController.currentDestination?.id)
    }

    @Test
    fun theRideHomeOpenedBeforeTheCoreServicesOpensTheLoadingPageOnceAndStaysWhenItCloses() {
        app.signIn("09120000232")
        // WorkManager.initialize throws if WorkManager is already set up, hence the guard; the
        // executor runs each job on the calling thread, so queued work finishes right away.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        // The super-app start-up runs to completion before the activity is built, while the
        // core-service start-up (run later) has not run yet.
        runBlocking { app.koin.get<SuperAppInitUseCase>().execute() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var loadingPages = 0
        // The pre-increment makes the first visit count 1; a second visit fails check with
        // IllegalStateException inside the navigation callback.
        main.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.Loading_screen) check(++loadingPages == 1) { "the loading page opened again" }
        }
        main.getViewModel<AppViewModel>().selectService(AppServiceType.Cab)
        main.openRideRequestScreen()
        // With the core services not loaded, asking for a ride is expected to land on the loading
        // page.
        frames { main.navController.currentDestination?.id == R.id.Loading_screen }

        // Loading the core services is what lets the loading page close onto the ride home.
        app.koin.get<CoreServicesInitUseCase>().execute()
        frames { main.navController.currentDestination?.id == R.id.home_view }
        // Twenty rounds of 100 ms on the main looper, each with 10 ms of real sleep, give about 2
        // s for any late navigation to reopen the page or leave home before the asserts.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertEquals(1, loadingPages)
        assertEquals(R.id.home_view, main.navController.currentDestination?.id)
    }
}
