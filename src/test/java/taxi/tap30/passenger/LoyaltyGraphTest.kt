package taxi.tap30.passenger

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.passenger.feature.loyalty.loyaltylevels.LoyaltyLevelsScreen
import taxi.tap30.passenger.feature.loyalty.ui.controller.LoyaltyHomeScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.row
import testing.screen
import testing.waitUntil

/**
 * The menu's loyalty entry opens the club's graph: a member goes from the loading screen to the club's home, which
 * then stands alone on the back stack (the loading screen is not returned to), and its current tier opens the levels
 * screen, which lists the club's tiers, lowest first, each with how it is reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyGraphTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aMemberLandsOnTheClubHome() {
        val host = clubMenu(app, "09120000172")
        val navController = host.navController

        waitUntil { navController.currentDestination?.id == R.id.screenLoyaltyHome }
        assertFalse(navController.currentBackStack.value.any { it.destination.id == R.id.screenLoyaltyHomeLoading })
        host.screen<LoyaltyHomeScreen>().requireView().requireViewById<View>(R.id.loyaltyCurrentStateLayout).performClick()
        assertEquals(R.id.loyaltyLevels, navController.currentDestination?.id)
        val levels = host.screen<LoyaltyLevelsScreen>().requireView().requireViewById<RecyclerView>(R.id.loyaltyLevelsRecycler)
        waitUntil { levels.adapter?.itemCount == LoyaltyEndpoints.tiers.size }
        assertEquals(app.context.getString(R.string.earth), levels.row(0).requireViewById<TextView>(R.id.loyaltyLevelTitleText).text.toString())
        // Each tier tells how it is reached and what it earns.
        val moonHints = levels.row(1).requireViewById<RecyclerView>(R.id.loyaltyLevelRecycler)
        assertEquals("From 10 finished rides", moonHints.row(0).requireViewById<TextView>(R.id.loyaltyHintText).text.toString())
    }
}
