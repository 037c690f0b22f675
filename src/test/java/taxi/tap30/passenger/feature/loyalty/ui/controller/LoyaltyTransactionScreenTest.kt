/*
 * Each of the first two tests opens the club home, taps the score and reads the transaction
 * screen's LoyaltyTransactionAdapter items: a season header then transaction rows, or the season's
 * empty row. The third test formats one timestamp with the default time zone fixed and puts the
 * earlier zone back afterwards.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.faq.EmptyState
import app.loyalty.faq.LoyaltyTransactionAdapter
import app.loyalty.faq.TransactionDefaultItem
import app.loyalty.faq.TransactionHeaderItem
import app.loyalty.faq.toTransactionItemFormattedDate
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.passenger.datastore.TierType
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.screen
import testing.waitUntil

/** The club home's score opens the member's star transactions: the season's header, then its transactions (the stars each earned), newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyTransactionScreenTest {
    /**
     * A new rule, and so a new member and server, is built for each test method.
     */
    @get:Rule
    val app = StandInApp()

    @Test
    fun transactionsAreListedUnderTheirSeason() {
        // Ten rides done: the member is on the MOON tier, whose rides earn twice their stars.
        val member = LoyaltyEndpoints.Member(birthDate = 0L).apply { finishedRides = 10 }
        // Rides of 5 and 3 stars, doubled on the MOON tier, give 10 and 6; the expected [6, 10]
        // puts the 3-star ride, listed last, first.
        val host = clubMenu(app, "09120000182", member, rideStars = listOf(5, 3))
        host.screen<LoyaltyHomeScreen>().requireView().requireViewById<View>(R.id.loyaltyHomeMyScoreContainer).performClick()

        val list = host.screen<LoyaltyTransactionScreen>().requireView()
            .requireViewById<RecyclerView>(R.id.LoyaltyTransactionsRecyclerView)
        val adapter = list.adapter as LoyaltyTransactionAdapter
        // The test waits for a transaction row and not just any item, so the list is read with its
        // transactions in it.
        waitUntil { adapter.items.any { it is TransactionDefaultItem } }
        assertEquals(TransactionHeaderItem(LoyaltyEndpoints.season(0).first, TierType.MOON), adapter.items[0])
        assertEquals(listOf(6, 10), adapter.items.filterIsInstance<TransactionDefaultItem>().map { it.point })
        // Position 2 is the second transaction; its section header is the one at position 0.
        assertEquals(0, adapter.getHeaderPositionForItem(2))
    }

    @Test
    fun aSeasonWithoutTransactionsShowsItsEmptyRowAndNoRetry() {
        val host = clubMenu(app, "09120000183")
        host.screen<LoyaltyHomeScreen>().requireView().requireViewById<View>(R.id.loyaltyHomeMyScoreContainer).performClick()

        val adapter = host.screen<LoyaltyTransactionScreen>().requireView()
            .requireViewById<RecyclerView>(R.id.LoyaltyTransactionsRecyclerView).adapter as LoyaltyTransactionAdapter
        // The test also waits for loading to stop, so it compares the finished list and not a
        // loading state.
        waitUntil { adapter.items.isNotEmpty() && !adapter.loadingShown }
        // The list is only the header and EmptyState; exact equality also rules out a retry row or
        // any other item.
        assertEquals(listOf(TransactionHeaderItem(LoyaltyEndpoints.season(0).first, TierType.EARTH), EmptyState), adapter.items)
    }

    @Test
    fun aTransactionShowsItsMinutesInTwoDigits() {
        // The default zone belongs to the whole JVM, so the current one is saved here and put back
        // in finally, and later tests do not run on Tehran time.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        try {
            // 05:35 UTC on 2025-03-21 is 09:05 in Tehran, on 1 Farvardin 1404.
            assertEquals("۱ First month, ۹:۰۵", 1_742_535_300_000.toTransactionItemFormattedDate(app.context))
        } finally {
            // This runs even when the assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
