/*
 * Checks the FAQ subcategory screen inside a navigation graph built by hand. Each test instance
 * initialises preferences, then starts the app's Koin context; stop() ends it after every test.
 * The test hosts a NavHostFragment in a themed activity and starts the graph at the subcategory
 * screen, using the arguments that TicketScreens.openFaqSubcategoryScreen builds for one
 * subcategory and a ride id. It reads the toolbar title and the list rows from the screen's view,
 * taps the first row, and decodes the arguments that the question destination received.
 */
package taxi.tap30.passenger.ui.controller

import testing.ThemedActivity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.bratenor.ui.FaqQuestionScreenArgs
import app.network.error.PrefDelegate
import app.ride.navigation2.TicketScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.RideOptionality
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import taxi.tapsi.passengers.R
import testing.startAppKoin
import testing.waitUntil

/**
 * A FAQ subcategory opened for a ride lists its questions under its title; tapping one opens the question screen
 * with that question and the same ride.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqSubcategoryScreenTest {
    /**
     * The Robolectric application serves both PrefDelegate.init and startAppKoin.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so preferences are
     * set up before the koin property below starts Koin.
     */
    init {
        PrefDelegate.init(context)
    }

    /**
     * Runs once per test instance, and JUnit builds a new instance for each test, so each test
     * starts its own Koin context.
     */
    private val koin = startAppKoin(context)

    @After
    fun stop() {
        // Stopping after every test lets the next instance's startAppKoin begin with no context
        // already running.
        stopKoin()
    }

    @Test
    fun tappingAQuestionOpensItForTheSameRide() {
        // This question is first in the list, so it binds at adapter position 0, the row the test
        // taps. The final assertion expects it paired with "ride-7".
        val lostItem = FaqQuestionScreenData("q1", "I left something in the car", "Send a ticket", true, RideOptionality.REQUIRED)
        val price = FaqQuestionScreenData("q2", "The price was wrong", null, true, RideOptionality.OPTIONAL)
        // Two questions give the list positions 0 and 1; the wait further down looks for the
        // second one's title.
        val subcategory = FaqSubCategoryNto("Ride problems", listOf(lostItem, price))

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow adds the host at once, so its navController can be read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        // Only two destinations and one action are declared, which is enough for the subcategory
        // screen to navigate to the question screen.
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = R.id.faqSubcategoryScreen
                setClassName(FaqSubcategoryScreen::class.java.name)
                // Maps the action id the screen navigates with to the question destination.
                // Without it, tapping a row would have no target in this graph.
                putAction(R.id.openFaqQuestionScreen, NavAction(R.id.faqQuestionScreen))
            })
            // A plain screen stands for the question screen: only the arguments it gets are looked at.
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = R.id.faqQuestionScreen
                setClassName(Fragment::class.java.name)
            })
            // Because this is the start destination, setGraph opens the subcategory screen first
            // and hands it the start arguments.
            setStartDestination(R.id.faqSubcategoryScreen)
        }
        // The bundle from TicketScreens' directions becomes the start destination's arguments,
        // carrying the subcategory and "ride-7".
        navController.setGraph(graph, TicketScreens.openFaqSubcategoryScreen(subcategory, "ride-7").arguments)
        // Runs the fragment transaction that setGraph queued, so the screen is present when the
        // next line looks for it.
        host.childFragmentManager.executePendingTransactions()

        // single() fails the test unless exactly one subcategory screen was added.
        val screen = host.childFragmentManager.fragments.filterIsInstance<FaqSubcategoryScreen>().single()
        val view = screen.requireView()
        assertEquals("Ride problems", view.requireViewById<Toolbar>(R.id.fancytoolbar_faqsubcategory).title)
        val list = view.requireViewById<RecyclerView>(R.id.recyclerview_faqsubcategory)
        // Rows bind only after the RecyclerView lays out. Waiting for position 1 to show "The
        // price was wrong" proves both rows are bound in order.
        waitUntil { (list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.textview_faqcategoryitem_title)?.text) == "The price was wrong" }
        // The list must start at or below the toolbar's bottom edge, so the toolbar covers none of
        // the rows.
        assertTrue(list.top >= view.requireViewById<View>(R.id.fancytoolbar_faqsubcategory).bottom)

        // Position 0 holds lostItem, the question expected in the arguments below.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitUntil { navController.currentDestination?.id == R.id.faqQuestionScreen }
        // Both the question data and the ride id must arrive unchanged at the question
        // destination.
        assertEquals(FaqQuestionScreenArgs(lostItem, "ride-7"), FaqQuestionScreenArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!))
    }
}
