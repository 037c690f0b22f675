package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyTierUpgradeBinding
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.screen

/**
 * A season change the club reports is shown once as the club opens: the tier upgrade page with the server's title and
 * text, whose button leads on to the club home, which does not bring the upgrade back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyTierUpgradeScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aSeasonChangeIsShownOnceBeforeTheClubHome() {
        val user = app.signIn("09120000184")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        LoyaltyEndpoints.store(app.server).members[user.id] = LoyaltyEndpoints.Member(birthDate = 0L).apply {
            finishedRides = 10
            seasonChange = mapOf("title" to "A new season", "text" to "You are on the moon now")
        }

        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.LoyaltyHome)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        with(ScreenLoyaltyTierUpgradeBinding.bind(host.screen<LoyaltyTierUpgradeScreen>().requireView())) {
            assertEquals("A new season", loyaltyTierUpgradeTitleTextView.text.toString())
            assertEquals("You are on the moon now", loyaltyTierUpgradeDescriptionTextView.text.toString())
            loyaltyTierUpgradeNextButton.performClick()
        }

        host.screen<LoyaltyHomeScreen>()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        host.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.screenLoyaltyHome, host.navController.currentDestination?.id)
    }
}
