package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.view.View
import android.widget.TextView
import app.api.errors.toLocalDate
import app.loyalty.faq.toDayMonthYearFormat
import app.util2.toLocaleDigits
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyStarGuideBinding
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.frames
import testing.row
import testing.screen
import testing.waitUntil
import testing.windowBounds

/**
 * The star guide as the club opens it: from the member's star transactions, the guide shows the member's balance and
 * the seasons' stars (they expire when the season's quarter ends), and its button closes it back onto the transactions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyStarGuideScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theTransactionsStarGuideShowsTheBalanceAndSeasons() {
        val host = clubMenu(app, "09120000183", rideStars = listOf(5, 3))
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
            // The guide stands in the sheet, its button above the window's foot (the tap-to-close background took it all).
            frames { loyaltyStarGuideOkButton.height > 0 }
            assertTrue(loyaltyStarGuideBalanceTextView.height > 0 && windowBounds(loyaltyStarGuideOkButton).bottom <= root.rootView.height)
            val nextSeason = LoyaltyEndpoints.season(1).second.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            assertEquals(TimeEpoch(nextSeason - 1).toLocalDate().toDayMonthYearFormat(app.context),
                loyaltyStarGuideRecyclerView.row(0).requireViewById<TextView>(R.id.LoyaltyStarGuideItemExpirationTextView).text.toString())
            loyaltyStarGuideOkButton.performClick()
        }
        host.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.screenLoyaltyTransaction, host.navController.currentDestination?.id)
    }
}
