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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.waitUntil

/**
 * The menu's loyalty store entry: the store lists its categories collapsed; opening one shows its items, and an
 * item opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyStoreScreenTest {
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
    fun categoriesOpenOntoTheirItems() {
        val phone = "09120000176"
        val user = app.signIn(phone)
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        LoyaltyEndpoints.store(server).members[user.id] = LoyaltyEndpoints.Member(birthDate = 0L).apply { points = 100 }

        val intent = Intent(context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.LoyaltyStore)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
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
