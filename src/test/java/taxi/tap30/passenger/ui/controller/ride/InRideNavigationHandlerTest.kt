package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import android.os.Looper
import app.resources7.AppViewModel
import app.superapp.CoreServicesInitUseCase
import app.superapp.SuperAppInitRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.domain.entity.AppServiceType
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.requestRideAs
import testing.standInRideWithDriver
import testing.standInRide
import testing.frames
import start.DeviceShadows
import android.animation.ValueAnimator
import passenger.server.RideEndpoints
import ride.usecase.GetRideStatusV22UseCase
import testing.startRideKoin
import testing.waitUntil
import usecase.SuperAppInitUseCase

/**
 * The in-ride page MainActivity opens leaves with the ride: for the finding-driver page, or for the ride request once cancelled.
 * The ride home opened while the ride looks for a driver opens its finding-driver page, once: not again when the search,
 * cancelled there, returns to the ride home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideNavigationHandlerTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    /**
     * The Koin-held ride state that each test changes with setRide, then waits for the pages to
     * follow.
     */
    private val rides = app.koin.get<RideStateHolder>()

    /** MainActivity on the in-ride page of [phone]'s requested ride, its driver assigned; returns the ride's id and the host. */
    private fun inRidePage(phone: String): Pair<String, NavHostFragment> {
        val rideId = requestRideAs(app.server, app.koin, phone)
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(app.server.state.session.user(phone).id))
        rides.setRide(standInRideWithDriver(rideId, RideStatus.DRIVER_ASSIGNED))
        // WorkManager can be initialized only once per process, so the guard skips this when an
        // earlier setup did it. The executor runs each work item inline on the calling thread.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        // Blocks until the super-app start-up finishes, so the activity built next starts with
        // that data loaded.
        runBlocking { app.koin.get<SuperAppInitUseCase>().execute() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openRide(activity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Flushes the pending fragment transaction, so the child fragment manager holds the new
        // page before the polling starts.
        host.childFragmentManager.executePendingTransactions()
        waitUntil { host.childFragmentManager.fragments.any { it is InRideScreen } }
        return rideId to host
    }

    /** [phone]'s ride, requested and looking for a driver, with the app's user and super-app state set for it. */
    private fun searchingAs(phone: String) = requestRideAs(app.server, app.koin, phone).also { rideId ->
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(app.server.state.session.user(phone).id))
        // Unlike inRidePage, the ride has no driver and is still searching.
        rides.setRide(standInRide(rideId, RideStatus.FINDING_DRIVER))
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        runBlocking { app.koin.get<SuperAppInitUseCase>().execute() }
    }

    @Test
    fun aRideLookingForADriverAgainOpensTheFindingDriverPage() {
        val (rideId, host) = inRidePage("09120000201")
        // Takes the assigned ride back to FINDING_DRIVER and drops its driver, so the page must
        // leave for the finding-driver destination.
        rides.setRide(standInRideWithDriver(rideId, RideStatus.FINDING_DRIVER).copy(driver = null))
        waitUntil { host.navController.currentDestination?.id == R.id.brateNorScreen }
    }

    @Test
    fun aDriverTakingTheRequestOpensTheInRidePage() {
        val phone = "09120000203"
        val rideId = searchingAs(phone)
        // Animations off, as the walk's device has them: Robolectric leaves the page's window hidden, so the driver-found animation would wait to be seen.
        DeviceShadows.animationsOff(app.context.contentResolver)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the finding page with the ride that searchingAs stored; the !! holds only because
        // that call set the ride first.
        activity.openBrateNor(activity, rides.getRide().value!!)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The server accepts the ride, and one run of the status use case carries that acceptance
        // into the app's ride state before frames waits for the in-ride page.
        RideEndpoints.advance(app.server, rideId, "accept")
        runBlocking { app.koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }
        // The finally block restores ValueAnimator's static duration scale to 1 through
        // reflection, whether or not the page appears, so the setting does not outlast this test.
        try { frames { host.childFragmentManager.fragments.any { it is InRideScreen } } }
        finally { ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 1f) }
    }

    @Test
    fun theInRideTipSheetClosesWhenTheRideFinishes() {
        val (rideId, host) = inRidePage("09120000205")
        val activity = host.requireActivity() as MainActivity
        activity.showInRideTipDialog(RideId(rideId))
        // Commits the tip sheet's transaction now, so the tag lookup on the next line can find it.
        activity.supportFragmentManager.executePendingTransactions()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("InRideTipScreen"))
        // A FINISHED ride must close the sheet and remove its tagged fragment.
        rides.setRide(standInRideWithDriver(rideId, RideStatus.FINISHED))
        waitUntil { activity.supportFragmentManager.findFragmentByTag("InRideTipScreen") == null }
    }

    @Test
    fun aCancelledRideOpensTheRideRequest() {
        val (rideId, host) = inRidePage("09120000202")
        rides.setRide(standInRideWithDriver(rideId, RideStatus.CANCELED))
        // Any destination inside home_nav_graph passes, because the check is on the parent graph
        // and not on one page.
        waitUntil { host.navController.currentDestination?.parent?.id == R.id.home_nav_graph }
    }

    @Test
    fun theRideHomeOpensTheFindingPageOfARideLookingForADriverAndNotAgainOnceTheSearchIsCancelled() {
        val phone = "09120000204"
        val rideId = searchingAs(phone)
        app.koin.get<CoreServicesInitUseCase>().execute()
        // Waits until the core services map is filled, so the ride home has its services before
        // MainActivity is built.
        waitUntil { app.koin.get<SuperAppInitRepository>().coreServicesMap.value.orEmpty().isNotEmpty() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var findingPages = 0
        // Counts each arrival at the finding page. A second arrival fails the check with an
        // IllegalStateException thrown from within navigation.
        main.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.brateNorScreen) check(++findingPages == 1) { "the finding page opened again" }
        }
        main.getViewModel<AppViewModel>().selectService(AppServiceType.Cab)
        DeviceShadows.animationsOff(app.context.contentResolver)
        try {
            main.openRideRequestScreen()
            frames { main.navController.currentDestination?.id == R.id.brateNorScreen }

            // The search is cancelled (as the server reports it): the finding page leaves for the ride request.
            rides.setRide(standInRide(rideId, RideStatus.CANCELED))
            frames { main.navController.currentDestination?.id == R.id.home_view }
            // Advances the main looper 100 ms at a time for 20 rounds (2 s of looper time), with
            // short real sleeps for background threads. This gives a late reopening of the finding
            // page the chance to happen before the final assert.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
            assertEquals(R.id.home_view, main.navController.currentDestination?.id)
        } finally { ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 1f) }
    }
}
