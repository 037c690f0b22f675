package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.faq.LoyaltyTransactionAdapter
import app.loyalty.faq.TransactionDefaultItem
import app.loyalty.faq.TransactionHeaderItem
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
import taxi.tap30.passenger.datastore.TierType
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.screen
import testing.waitUntil

/** The club home's score opens the member's star transactions: the season's header, then its transactions, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyTransactionScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun transactionsAreListedUnderTheirSeason() {
        val user = app.signIn("09120000182")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val loyalty = LoyaltyEndpoints.store(app.server)
        loyalty.members[user.id] = LoyaltyEndpoints.Member(birthDate = 0L)
        loyalty.finishRide(user.id, 5)
        loyalty.finishRide(user.id, 3)

        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.LoyaltyHome)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.screen<LoyaltyHomeScreen>().requireView().requireViewById<View>(R.id.loyaltyHomeMyScoreContainer).performClick()

        val list = host.screen<LoyaltyTransactionScreen>().requireView()
            .requireViewById<RecyclerView>(R.id.LoyaltyTransactionsRecyclerView)
        val adapter = list.adapter as LoyaltyTransactionAdapter
        waitUntil { adapter.items.any { it is TransactionDefaultItem } }
        assertEquals(TransactionHeaderItem("season", TierType.EARTH), adapter.items[0])
        assertEquals(listOf(3, 5), adapter.items.filterIsInstance<TransactionDefaultItem>().map { it.point })
        assertEquals(0, adapter.getHeaderPositionForItem(2))
    }
}
