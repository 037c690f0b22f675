package taxi.tap30.passenger

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.waitUntil

/**
 * The menu's loyalty entry opens the club's graph: a member goes from the loading screen to the club's home, which
 * then stands alone on the back stack (the loading screen is not returned to), and its levels link opens the levels screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyGraphTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aMemberLandsOnTheClubHome() {
        val navController = clubMenu(app, "09120000172").navController

        waitUntil { navController.currentDestination?.id == R.id.screenLoyaltyHome }
        assertFalse(navController.currentBackStack.value.any { it.destination.id == R.id.screenLoyaltyHomeLoading })
        navController.navigate(R.id.openLoyaltyLevels)
        assertEquals(R.id.loyaltyLevels, navController.currentDestination?.id)
    }
}
