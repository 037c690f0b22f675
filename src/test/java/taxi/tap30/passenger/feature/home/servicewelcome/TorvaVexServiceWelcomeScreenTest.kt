/*
 * Starts PrefDelegate and Koin for the application context when the test class is constructed, and
 * stops Koin after each test. Each test mounts a NavHostFragment by hand over the ride-request
 * graph and opens the welcome destination with the arguments the generated welcome action builds
 * from a title, a colour int and two pages. The test then taps Next and reads the ViewPager2
 * position, the button text and the nav destination. The looper's clock is moved between the two
 * taps so the second tap falls outside Next's repeat guard.
 */
package taxi.tap30.passenger.feature.home.servicewelcome

import testing.ThemedActivity
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.network.error.PrefDelegate
import garnorel.RideNavDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.TorvaVexWelcomeItemNto
import taxi.tapsi.passengers.R
import testing.startAppKoin
import java.time.Duration

/**
 * A service's welcome pages, opened from the ride preview with the preview's welcome action arguments: Next walks the
 * pages and, on the last one, closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorvaVexServiceWelcomeScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * JUnit builds a new instance for each test, so each test starts its own Koin, and stop undoes
     * it.
     */
    init {
        PrefDelegate.init(context)
        startAppKoin(context)
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun nextWalksThePagesAndClosesTheScreenOnTheLast() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so navController can be read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.ride_request_nav_graph)
        // The graph's own start (the favourites list) stands in for a plain screen here.
        graph.addDestination(
            FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
                .apply { id = R.id.favorite_list_view; setClassName(Fragment::class.java.name) }
        )
        navController.graph = graph
        // Two pages: the first Next moves to page 1, which is the last, and the second Next closes
        // the screen.
        val pages = TorvaVexWelcomeItemNto(
            listOf(
                TorvaVexWelcomeItemNto.Page("Line", "Share the ride", "https://example.invalid/1.png"),
                TorvaVexWelcomeItemNto.Page("Cheaper", "Pay less", "https://example.invalid/2.png"),
            )
        )
        // Navigates by destination id and passes only the action's arguments bundle, as the ride
        // preview's welcome action would supply them.
        navController.navigate(
            R.id.ride_preview_welcome_view,
            RideNavDirections.actionToWelcome("Line", 0xFF3366CC.toInt(), pages).arguments
        )
        // Runs the pending fragment transaction, so the welcome screen and its view exist before
        // they are looked up.
        host.childFragmentManager.executePendingTransactions()

        val view = host.childFragmentManager.fragments.filterIsInstance<TorvaVexServiceWelcomeScreen>().single().requireView()
        val pager = view.requireViewById<ViewPager2>(R.id.torvaVexWelcomeViewPager)
        val next = view.requireViewById<Button>(R.id.torvaVexWelcomeNext)
        assertEquals("Line", view.requireViewById<TextView>(R.id.torvaVexWelcomeTitle).text.toString())

        next.performClick()
        // After one tap the pager is on index 1, and the button shows the done title because that
        // page is the last.
        assertEquals(1, pager.currentItem)
        assertEquals(context.getString(R.string.welcome_done_button_title), next.text.toString())

        // Next ignores a second tap within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        next.performClick()
        host.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.favorite_list_view, navController.currentDestination?.id)
    }
}
