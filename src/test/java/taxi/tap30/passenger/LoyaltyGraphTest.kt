package taxi.tap30.passenger

import android.app.Application
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.core.usecase.UserStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.waitUntil

/**
 * The menu's loyalty entry opens the club's graph: a member goes from the loading screen to the club's home, which
 * then stands alone on the back stack (the loading screen is not returned to), and its levels link opens the levels screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyGraphTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    @Test
    fun aMemberLandsOnTheClubHome() {
        val phone = "09120000172"
        val user = app.signIn(phone)
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        LoyaltyEndpoints.store(server).members[user.id] = LoyaltyEndpoints.Member(birthDate = 0L)

        val intent = Intent(context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.LoyaltyHome)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        waitUntil { navController.currentDestination?.id == R.id.screenLoyaltyHome }
        assertFalse(navController.currentBackStack.value.any { it.destination.id == R.id.screenLoyaltyHomeLoading })
        navController.navigate(R.id.openLoyaltyLevels)
        assertEquals(R.id.loyaltyLevels, navController.currentDestination?.id)
    }
}
