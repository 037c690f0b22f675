/*
 * Checks the ride history's empty state, opening the page the way the app does. A plain activity
 * asks FragmentActivity to show the ride history, and the intent that request starts is replayed
 * into a real FragmentActivity. The page's fragment view is then polled until the empty text shows
 * and the loading indicator has gone, so the check never lands mid-load.
 */
package taxi.tap30.passenger.feature.history

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import deeplink.FragmentDestination
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.FragmentActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.waitUntil

/** A passenger with no past rides and no bookings sees the ride history's empty text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideHistoryEmptyTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun noRidesShowTheEmptyText() {
        app.signIn("09120000182")

        // A bare activity only serves as the context showFragment starts from.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentActivity.showFragment(opener, FragmentDestination.RideHistory)
        // nextStartedActivity returns the intent showFragment started, with the ride-history
        // destination in it, and the page activity is built from that.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        // The primary navigation fragment is the page the nav host opened for that destination.
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val empty = view.requireViewById<TextView>(R.id.noRideHistoryText)

        // Shown once the history has loaded empty, not while it loads.
        waitUntil { empty.isVisible && !view.requireViewById<View>(R.id.rideHistoryInitialLoading).isVisible }
        assertTrue(empty.text.isNotBlank())
    }
}
