package taxi.tapsi.passenger.feature.credit.history

import android.app.Application
import app.databinding.CreditHistoryBinding
import app.util2.toLocaleDigits
import databinding.ItemCredithistoryBinding
import deeplink.FragmentDestination
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.CreditEndpoints
import testing.StandInApp
import testing.fragmentPage
import testing.row
import testing.runUntil
import testing.screen

/**
 * The credit history as the wallet's history button opens it (FragmentActivity at its CreditHistory destination): the
 * page lists the passenger's credit entries from the stand-in server, newest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditHistoryScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun thePageListsTheCreditsEntriesNewestFirst() {
        val user = app.signIn("09120000098")
        val credit = CreditEndpoints.store(app.server)
        credit.record(user.id, 50_000, "Top-up")
        // Recorded after the top-up, the ride entry is the newer one and must come first in the
        // list.
        credit.record(user.id, -7_000, "Ride")

        val page = fragmentPage(FragmentDestination.CreditHistory).screen<CreditHistoryScreen>()
        val list = CreditHistoryBinding.bind(page.requireView()).recyclerviewCredithistory
        // Waits for the adapter to hold both entries before rows 0 and 1 are bound.
        runUntil { list.adapter?.itemCount == 2 }
        val titles = (0..1).map { ItemCredithistoryBinding.bind(list.row(it)).textviewCredithistoryitemTitle.text.toString() }
        assertEquals(listOf("Ride", "Top-up"), titles)
        assertFalse(CreditHistoryBinding.bind(page.requireView()).creditHistoryNoTransactions.isVisible)
        // In the unit the wallet gives its balance and top-ups in.
        assertEquals("${50_000.toLocaleDigits(true)} Toman", ItemCredithistoryBinding.bind(list.row(1)).textviewCredithistoryitemAmount.text.toString())
    }

    @Test
    fun noEntriesShowTheEmptyText() {
        app.signIn("09120000461")
        val page = fragmentPage(FragmentDestination.CreditHistory).screen<CreditHistoryScreen>()
        val empty = CreditHistoryBinding.bind(page.requireView()).creditHistoryNoTransactions
        // With no entries recorded, the page must show a non-blank empty message.
        runUntil { empty.isVisible }
        assertTrue(empty.text.isNotBlank())
    }
}
