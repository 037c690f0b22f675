package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.util2.toLocaleDigits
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
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyStarGuideBinding
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.screen
import testing.waitUntil

/**
 * The star guide as the club opens it: from the member's star transactions, the guide shows the member's balance and
 * the seasons' stars, and its button closes it back onto the transactions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyStarGuideScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theTransactionsStarGuideShowsTheBalanceAndSeasons() {
        val user = app.signIn("09120000183")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val loyalty = LoyaltyEndpoints.store(app.server)
        loyalty.members[user.id] = LoyaltyEndpoints.Member(birthDate = 0L)
        loyalty.finishRide(user.id, 5)
        loyalty.finishRide(user.id, 3)

        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.LoyaltyHome)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.screen<LoyaltyHomeScreen>().requireView()
            .requireViewById<View>(R.id.loyaltyHomeMyScoreContainer).performClick()
        val transactions = host.screen<LoyaltyTransactionScreen>().requireView()

        // The guide opens once the seasons have loaded; a tap before that does nothing.
        waitUntil {
            transactions.requireViewById<View>(R.id.loyaltyTransactionsStarGuideConstraintLayout).performClick()
            host.childFragmentManager.executePendingTransactions()
            host.childFragmentManager.fragments.any { it is LoyaltyStarGuideScreen }
        }
        val guide = host.childFragmentManager.fragments.filterIsInstance<LoyaltyStarGuideScreen>().single()
        with(ScreenLoyaltyStarGuideBinding.bind(guide.requireView())) {
            assertEquals(8.toLocaleDigits(false), loyaltyStarGuideBalanceTextView.text.toString())
            waitUntil { loyaltyStarGuideRecyclerView.adapter?.itemCount == 1 }
            loyaltyStarGuideOkButton.performClick()
        }
        host.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.screenLoyaltyTransaction, host.navController.currentDestination?.id)
    }
}
