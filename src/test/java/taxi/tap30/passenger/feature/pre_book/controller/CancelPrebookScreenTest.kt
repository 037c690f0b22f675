/*
 * Drives a prebook cancellation end to end. A prebook is submitted through the injected PreBookApi
 * and checked in the server's prebook store. The cancel screen is then opened inside the ride
 * history graph, hosted by a NavHostFragment. Clicking its confirm button must empty that same
 * store and leave navigation on the graph's list destination.
 */
package taxi.tap30.passenger.feature.pre_book.controller

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.PreBookApi
import passenger.server.PrebookEndpoints
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil

/**
 * Cancelling a prebooked ride from the ride history graph: confirming on the cancel screen cancels it on the server
 * and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelPrebookScreenTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    @Test
    fun confirmingCancelsThePrebookedRideAndClosesTheScreen() {
        val phone = "09120000043"
        app.signIn(phone)
        // runBlocking holds the test until the submitted prebook comes back, so its id is known
        // before the store is checked. The reserved time is two hours ahead: 2 × 60 × 60 × 1000 =
        // 7,200,000 ms.
        val prebook = runBlocking {
            koin.get<PreBookApi>().submitPreBook(
                SubmitPreBook(
                    origin = Place("Vanak", "Vanak Sq.", Coordinates(35.757, 51.409)),
                    destinations = listOf(Place("Tajrish", "Tajrish Sq.", Coordinates(35.804, 51.434))),
                    reservedTime = TimeEpoch(System.currentTimeMillis() + 2 * 60 * 60 * 1000),
                    serviceKey = "NORMAL",
                    numberOfPassengers = 1
                )
            )
        }
        // This list is kept and read again in the final wait, so that check passes only if the
        // server removes the prebook from this same collection.
        val prebooks = PrebookEndpoints.store(server).prebooks
        // Exactly one prebook, the one just submitted, must be held before the cancel starts.
        assertEquals(listOf(prebook.id), prebooks.map { it.id })

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // The graph's own start (the ride history list) stands in for a plain screen here.
        val graph = navController.navInflater.inflate(R.navigation.nav_ride_history)
        val list = FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = R.id.rideHistoryScreen; setClassName(Fragment::class.java.name) }
        // A destination with the list's id replaces the inflated one, so the graph's start opens
        // as a bare Fragment.
        graph.addDestination(list)
        navController.graph = graph
        navController.navigate(R.id.openCancelPrebookScreen, bundleOf("id" to prebook.id))
        // Runs the queued navigation now, so the cancel screen is in the child fragment manager
        // when it is looked up. single() fails if none or several are found.
        host.childFragmentManager.executePendingTransactions()

        val screen = host.childFragmentManager.fragments.filterIsInstance<CancelPrebookScreen>().single()
        screen.requireView().requireViewById<android.view.View>(R.id.ButtonConfirm).performClick()

        waitUntil { prebooks.isEmpty() && navController.currentDestination?.id == R.id.rideHistoryScreen }
    }
}
