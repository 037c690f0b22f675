/*
 * Covers two ways into past rides. In the first, a shortcut is pinned from a ride-history row
 * through the sheet that names it. The shortcut's intent is then fed to MainActivity, and the deep
 * link it leaves in DeepLinkViewModel must carry the ride's route. In the second, a ride-history
 * link is opened in MainActivity and followed as the app hands it on: MainActivity starts
 * MenuActivity, which starts FragmentActivity hosting RideHistoryScreen. Each activity is built
 * from the intent the one before it started. WorkManager is set up before MainActivity is built.
 */
package taxi.tap30.passenger.feature.history.shortcut

import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ui.binding3.AddRideHistoryShortcutBinding
import auth.user.UserStatusStore2
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkViewModel
import deeplink.FragmentDestination
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideHistoryEndpoints
import ridehistory2.RideHistoryAdapter
import start.ShadowGoogleApiAvailability
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.history.RideHistoryScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.find
import testing.fragmentPage
import testing.row
import testing.screen
import testing.waitUntil

/**
 * A past ride pinned from the ride history as a home-screen shortcut, under the name the passenger gives it on the
 * shortcut page; the shortcut opens the app with that ride's route to request again. The ride-history link opens the page
 * with the passenger's past rides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailability::class])
class AddRideHistoryShortcutScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aPastRidePinnedUnderANameOpensTheAppWithItsRoute() {
        val user = app.signIn("09120000271")
        RideHistoryEndpoints.store(app.server).record(user.id, "CAB", "Azadi Sq, Tehran", "Vanak Sq, Tehran")
        val host = fragmentPage(FragmentDestination.RideHistory)
        val screen = host.childFragmentManager.primaryNavigationFragment as RideHistoryScreen
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.recyclerview_ridehistory_list)
        val adapter = list.adapter as RideHistoryAdapter
        waitUntil { adapter.items.any { it is RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem } }
        // The position of the first ride row, since the adapter may hold other item kinds before
        // it.
        val position = adapter.items.indexOfFirst { it is RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem }
        val ride = (adapter.items[position] as RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem).rideHistory.rideHistory

        // The row is bound at that position and its shortcut button is clicked to open the naming
        // sheet.
        list.row(position).requireViewById<android.view.View>(R.id.rideHistoryShortcutButton).performClick()
        var sheet: AddRideHistoryShortcutScreen? = null
        // The sheet is searched for in the page's child fragment manager on each poll until it
        // exists and has a view.
        waitUntil { sheet = screen.childFragmentManager.find(AddRideHistoryShortcutScreen::class.java) as AddRideHistoryShortcutScreen?; sheet?.view != null }
        val binding = AddRideHistoryShortcutBinding.bind(sheet!!.requireView())
        binding.rideHistoryShortcut.setText("Work")
        binding.rideHistoryShortcutSubmit.performClick()

        val shortcuts = app.context.getSystemService(ShortcutManager::class.java)!!
        // Submitting pins the shortcut through the ShortcutManager, whose pinned list then holds
        // exactly this one.
        waitUntil { shortcuts.pinnedShortcuts.isNotEmpty() }
        val shortcut = shortcuts.pinnedShortcuts.single()
        assertEquals("Work", shortcut.shortLabel.toString())

        // The launcher opens the app with the shortcut's intent: the app holds the ride's route for its ride request.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        // The activity is built from the shortcut's own intent, as the launcher would start it.
        Robolectric.buildActivity(MainActivity::class.java, shortcut.intent).setup()
        val origin = ride.origin.location
        val destination = ride.destinations.single().location
        // The expected link holds the ride's origin and its single destination, with the other
        // arguments at null, null, 0 and false.
        assertEquals(
            DeepLinkDefinition.RideRequest(LatLng(origin.latitude, origin.longitude), listOf(LatLng(destination.latitude, destination.longitude)), null, null, 0, false),
            app.koin.get<DeepLinkViewModel>().currentDeepLink(),
        )
    }

    @Test
    fun theRideHistoryLinkOpensTheRideHistoryPage() {
        val user = app.signIn("09120000272")
        val past = RideHistoryEndpoints.store(app.server).record(user.id, "CAB", "Tajrish, Tehran", "Enghelab St, Tehran")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tapsi://ridehistory"))).setup().get()

        var menu: Intent? = null
        // Each nextStartedActivity call takes one started intent off the queue, so a MenuActivity
        // intent, once seen, is kept by the elvis instead of being lost on a later poll.
        waitUntil { menu = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == MenuActivity::class.java.name } ?: menu; menu != null }
        assertTrue(menu!!.getSerializableExtra("menu_destination") is MenuDestination.RideHistory)
        // The ride-history link leaves no current deep link behind, unlike the shortcut in the
        // other test.
        assertNull(app.koin.get<DeepLinkViewModel>().currentDeepLink())
        val opener = Robolectric.buildActivity(MenuActivity::class.java, menu).setup().get()
        // MenuActivity in turn starts FragmentActivity, which hosts the ride history page.
        val page = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val screen = (page.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment).screen<RideHistoryScreen>()
        // The page lists the passenger's past rides from the server.
        val adapter = screen.requireView().requireViewById<RecyclerView>(R.id.recyclerview_ridehistory_list).adapter as RideHistoryAdapter
        // The page must list the ride recorded for this user, matched by its id.
        waitUntil { adapter.items.any { (it as? RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem)?.rideHistory?.rideHistory?.id?.id == past.id } }
    }
}
