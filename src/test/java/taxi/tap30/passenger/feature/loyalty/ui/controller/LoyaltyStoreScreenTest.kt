package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import passenger.server.StandInServer
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passengers.R
import testing.startAppKoin
import testing.waitUntil

/**
 * The menu's loyalty store entry: the store lists its categories collapsed; opening one shows its items, and an
 * item opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyStoreScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun categoriesOpenOntoTheirItems() {
        val phone = "09120000176"
        val user = server.state.session.user(phone)
        koin.get<AccountManager2>().addAccount(server.state.session.newRefreshToken(user), server.state.session.newAccessToken(user), phone)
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
