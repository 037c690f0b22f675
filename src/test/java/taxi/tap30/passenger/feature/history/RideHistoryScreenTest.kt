package taxi.tap30.passenger.feature.history

import android.app.Activity
import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import deeplink.FragmentDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideHistoryEndpoints
import ridehistory2.RideHistoryAdapter
import taxi.tap30.passenger.FragmentActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.waitUntil

/** The ride history lists the passenger's past rides, newest first; a ride opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideHistoryScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun pastRidesAreListedAndOpenTheirDetails() {
        val user = app.signIn("09120000181")
        val history = RideHistoryEndpoints.store(app.server)
        history.record(user.id, "CAB", "Azadi Sq, Tehran", "Vanak Sq, Tehran")
        val newest = history.record(user.id, "CAB", "Tajrish, Tehran", "Enghelab St, Tehran")

        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentActivity.showFragment(opener, FragmentDestination.RideHistory)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as RideHistoryScreen
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.recyclerview_ridehistory_list)
        val adapter = list.adapter as RideHistoryAdapter

        waitUntil { adapter.items.count { it is RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem } == 2 }
        val rows = adapter.items.filterIsInstance<RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem>()
        assertEquals(newest.id, rows.first().rideHistory.rideHistory.id.id)
        assertEquals(listOf(false, true), rows.map { it.hasDivider })

        rows.first().onClicked(rows.first().rideHistory)
        assertEquals(R.id.rideHistoryDetailsScreen, host.navController.currentDestination?.id)
    }
}
