package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testing.screen
import testing.waitUntil

/**
 * The store's purchases button lists the member's purchases ten a page; a page that fails to load ends the list with a
 * retry row, which loads that page again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyPurchaseListScreenTest {
    @get:Rule
    val app = StandInApp()

    private fun purchase(id: String) = mapOf(
        "item" to mapOf(
            "id" to id, "price" to 30, "icon" to "", "isSpecial" to false, "code" to id,
            "description" to mapOf("title" to id, "summary" to id, "text" to id),
            "background" to mapOf("image" to "", "color" to "#FFFFFF"),
        ),
        "purchaseDate" to 1_700_000_000_000L,
    )

    @Test
    fun theRetryRowLoadsTheFailedPageAgain() {
        val member = LoyaltyEndpoints.Member(birthDate = 0L)
        repeat(10) { member.purchases += purchase("coffee-$it") }
        // The second page's only purchase cannot be read, so that page fails.
        member.purchases += mapOf("item" to "unreadable", "purchaseDate" to 1_700_000_000_000L)
        val host = clubMenu(app, "09120000190", member, destination = MenuDestination.LoyaltyStore)
        host.screen<LoyaltyStoreScreen>().requireView().requireViewById<View>(R.id.loyaltyPurchasesButton).performClick()
        val list = host.screen<LoyaltyPurchaseListScreen>().requireView().requireViewById<RecyclerView>(R.id.purchaseHistoryList)
        waitUntil { list.adapter?.itemCount == 10 }

        // Laid out, the list reaches its end and asks for the second page, which fails: a retry row ends the list.
        list.row(0)
        val adapter = list.adapter!!
        waitUntil { adapter.itemCount == 11 && adapter.getItemViewType(10) == RETRY_ROW }

        member.purchases[10] = purchase("cinema")
        val retry = adapter.createViewHolder(list, adapter.getItemViewType(10)).also { adapter.bindViewHolder(it, 10) }
        assertEquals(app.context.getString(R.string.retry), (retry.itemView as? TextView)?.text?.toString())
        retry.itemView.performClick()
        waitUntil { adapter.itemCount == 11 && adapter.getItemViewType(10) == adapter.getItemViewType(0) }
    }

    @Test
    fun noPurchasesShowTheEmptyText() {
        val host = clubMenu(app, "09120000462", LoyaltyEndpoints.Member(birthDate = 0L), destination = MenuDestination.LoyaltyStore)
        host.screen<LoyaltyStoreScreen>().requireView().requireViewById<View>(R.id.loyaltyPurchasesButton).performClick()
        val empty = host.screen<LoyaltyPurchaseListScreen>().requireView().requireViewById<TextView>(R.id.initialEmptyMessage)
        waitUntil { empty.visibility == View.VISIBLE }
        assertTrue(empty.text.isNotBlank())
    }

    private companion object {
        /** The view type of PaginatedAdapter's retry row (RecyclerViewBinder.forRetry). */
        const val RETRY_ROW = -2
    }
}
