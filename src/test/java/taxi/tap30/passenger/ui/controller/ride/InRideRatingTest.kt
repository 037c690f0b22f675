/*
 * Checks that finishing a ride on board takes MainActivity home and starts the rating in
 * FragmentActivity. First the server ride is advanced to boarding, so it matches the ON_BOARD
 * state put into RideStateHolder. The super-app start-up and WorkManager are prepared, and
 * MainActivity opens the in-ride page. The server then finishes the ride, and a single status
 * fetch carries that into the app.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import auth.user.UserStatusStore2
import deeplink.FragmentDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.RideStateHolder
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.requestRideAs
import testing.standInRide
import testing.startRideKoin
import testing.waitUntil
import usecase.SuperAppInitUseCase

/** The in-ride page MainActivity opens for a ride on board: once the driver finishes the ride, its rating opens over home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideRatingTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun aFinishedRideOpensItsRating() {
        val phone = "09120000197"
        val rideId = requestRideAs(server, koin, phone)
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(server.state.session.user(phone).id))
        // Moves the server ride through the same steps that the local ON_BOARD state claims, so
        // the later finish starts from boarding.
        listOf("accept", "arrive", "board").forEach { RideEndpoints.advance(server, rideId, it) }
        koin.get<RideStateHolder>().setRide(standInRide(rideId, RideStatus.ON_BOARD))
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        runBlocking { koin.get<SuperAppInitUseCase>().execute() } // the home's services, as the splash loads them
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openRide(activity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.executePendingTransactions()
        waitUntil { host.childFragmentManager.fragments.any { it is InRideScreen } }

        RideEndpoints.advance(server, rideId, "finish")
        // Runs the status use case once, so the finished ride reaches the app's state before the
        // waits below.
        runBlocking { koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }

        var started: android.content.Intent? = null
        // Each nextStartedActivity call removes an intent from the queue, so intents for other
        // activities are dropped while polling until one for FragmentActivity appears.
        waitUntil { started = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == FragmentActivity::class.java.name }; started != null }
        // The rating destination travels as the serializable frag_dest extra and must carry this
        // ride's id.
        assertEquals(FragmentDestination.Rate(rideId), started!!.getSerializableExtra("frag_dest"))
        // Under the rating, MainActivity is back home, not on the finished ride's page.
        assertEquals(R.id.super_app_view, host.navController.currentDestination?.id)
    }
}
