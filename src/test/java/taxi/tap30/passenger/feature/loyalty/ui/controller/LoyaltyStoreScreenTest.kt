package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.row
import testing.waitUntil

/**
 * The menu's loyalty store entry: the store lists its categories collapsed; opening one shows its items, and an
 * item opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyStoreScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun categoriesOpenOntoTheirItems() {
        val member = LoyaltyEndpoints.Member(birthDate = 0L).apply { points = 100 }
        val host = clubMenu(app, "09120000176", member, destination = MenuDestination.LoyaltyStore)
        waitUntil { host.navController.currentDestination?.id == R.id.screenLoyaltyStore }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .requireViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView)

        // The categories, "discounts" (one item) and "fun" (two), start collapsed.
        waitUntil { list.adapter?.itemCount == 2 }
        list.row(0).requireViewById<View>(R.id.loyaltyExpandImageView).performClick()
        assertEquals(3, list.adapter?.itemCount)

        list.row(1).performClick()
        assertEquals(R.id.screenLoyaltyPurchaseItem, host.navController.currentDestination?.id)
    }
}
