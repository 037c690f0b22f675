package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.core.ui.tooltip.TooltipView
import passenger.server.LoyaltyEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.screen
import testing.waitUntil

/** The club's home on a member's first visit: it names the season (a quarter of the year) and the rides to the next tier, and its tutorial points at the page's parts one tooltip at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyHomeScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aFirstVisitsTutorialShowsItsFirstTooltipOverThePage() {
        val home = clubMenu(app, "09120000391").screen<LoyaltyHomeScreen>().requireView()
        val tooltip = home.requireViewById<TooltipView>(R.id.loyaltyTooltipView)
        waitUntil { tooltip.isShowing() }

        // The bubble (its close row, title, text and step) lies on the page, whole, with the first step's text.
        val bubble = tooltip.getChildAt(0) as ViewGroup
        waitUntil { !tooltip.isLayoutRequested }
        assertEquals(app.context.getString(R.string.loyalty_tutorial_guide), (bubble.getChildAt(2) as TextView).text.toString())
        assertTrue("bubble ${bubble.top}..${bubble.bottom} in ${tooltip.height}", bubble.height > 0 && bubble.top >= 0 && bubble.bottom <= tooltip.height)
        assertEquals(app.context.getString(R.string.loyalty_home_header, LoyaltyEndpoints.season(0).first),
            home.requireViewById<TextView>(R.id.loyaltyHomeHeaderTextView).text.toString())
        // A new member's tier counts the rides to the next one.
        assertEquals("to the Moon tier", home.requireViewById<ViewGroup>(R.id.LoyaltyEarthTierStateView)
            .requireViewById<TextView>(R.id.loyaltyHomeRecyclerDescriptionTertiaryTextView).text.toString())
    }
}
