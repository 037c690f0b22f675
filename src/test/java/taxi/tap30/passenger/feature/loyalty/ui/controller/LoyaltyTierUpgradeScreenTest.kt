package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyTierUpgradeBinding
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.menuHost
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
        val host = clubMenu(app, "09120000184", LoyaltyEndpoints.Member(birthDate = 0L).apply {
            finishedRides = 10
            seasonChange = mapOf("title" to "A new season", "text" to "You are on the moon now")
        })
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

    @Test
    fun aSeasonChangeAfterTheHomeWasShownOpensTheUpgradeOverTheHome() {
        val member = LoyaltyEndpoints.Member(birthDate = 0L)
        clubMenu(app, "09120000390", member).screen<LoyaltyHomeScreen>()
        member.seasonChange = mapOf("title" to "A new season", "text" to "You are on the moon now")

        // The club holds the last home it loaded, so the home shows (with its guide's first step) before the new one.
        val host = menuHost(MenuDestination.LoyaltyHome)
        host.screen<LoyaltyTierUpgradeScreen>()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(R.id.screenLoyaltyTierUpgrade, host.navController.currentDestination?.id)
    }
}
