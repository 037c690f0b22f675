package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyConfirmPurchaseBinding
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyPurchaseItemBinding
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltySuccessfulPurchaseBinding
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.screen
import testing.waitUntil

/**
 * Buying in the loyalty store as the menu opens it: an item the member's stars cover is bought through its page and
 * the confirmation sheet, the stars are spent and the bought item opens; one they do not cover cannot be bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyPurchaseScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun anItemTheStarsCoverIsBoughtAndOneTheyDoNotCannotBe() {
        val user = app.signIn("09120000181")
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val member = LoyaltyEndpoints.Member(birthDate = 0L).apply { points = 100 }
        LoyaltyEndpoints.store(server).members[user.id] = member

        val intent = Intent(context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.LoyaltyStore)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.screenLoyaltyStore }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .requireViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView)
        waitUntil { list.adapter?.itemCount == 2 }

        // "fun" holds the cinema (120 stars) and the coffee (30): the cinema's page offers no purchase.
        list.row(1).requireViewById<View>(R.id.loyaltyExpandImageView).performClick()
        list.row(2).performClick()
        with(ScreenLoyaltyPurchaseItemBinding.bind(host.screen<LoyaltyPurchaseItemScreen>().requireView())) {
            assertEquals(View.VISIBLE, loyaltyPurchaseInsufficientStarTextView.visibility)
            assertFalse(loyaltyPurchaseSubmitButton.isClickable)
            loyaltyPurchaseBackImageView.root.performClick()
        }

        // "discounts" holds one item of 50 stars.
        val storeList = host.screen<LoyaltyStoreScreen>().requireView()
            .requireViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView)
        waitUntil { (storeList.adapter?.itemCount ?: 0) >= 2 }
        storeList.row(0).requireViewById<View>(R.id.loyaltyExpandImageView).performClick()
        storeList.row(1).performClick()
        with(ScreenLoyaltyPurchaseItemBinding.bind(host.screen<LoyaltyPurchaseItemScreen>().requireView())) {
            assertEquals(View.GONE, loyaltyPurchaseInsufficientStarTextView.visibility)
            loyaltyPurchaseSubmitButton.performClick()
        }
        host.childFragmentManager.executePendingTransactions()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<LoyaltyConfirmPurchaseScreen>().single()
        ScreenLoyaltyConfirmPurchaseBinding.bind(sheet.requireView()).loyaltyConfirmPurchaseAcceptButton.performClick()

        waitUntil { host.childFragmentManager.fragments.any { it is LoyaltySuccessfulPurchaseScreen } }
        assertEquals(50, member.points)
        assertEquals(1, member.purchases.size)
        assertTrue(host.childFragmentManager.fragments.none { it is LoyaltyConfirmPurchaseScreen })

        val success = host.childFragmentManager.fragments.filterIsInstance<LoyaltySuccessfulPurchaseScreen>().single()
        ScreenLoyaltySuccessfulPurchaseBinding.bind(success.requireView()).loyaltySuccessfulPurchaseShowItemButton.performClick()
        assertEquals(R.id.screenLoyaltyPurchasedItem, host.navController.currentDestination?.id)
    }
}
