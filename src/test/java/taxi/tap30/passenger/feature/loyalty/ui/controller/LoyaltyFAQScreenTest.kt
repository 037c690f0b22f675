/*
 * The test opens the club menu, taps the home's guide container and waits for the FAQ list to show
 * a single collapsed question. Tapping that row should add an answer row right below it.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clubMenu
import testing.row
import testing.screen
import testing.waitUntil

/** The club home's guide opens the club's questions, each collapsed; a question opens onto its answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyFAQScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aQuestionOpensOntoItsAnswer() {
        val host = clubMenu(app, "09120000183")
        host.screen<LoyaltyHomeScreen>().requireView().requireViewById<View>(R.id.loyaltyHomeGuideContainer).performClick()

        val list = host.screen<LoyaltyFAQScreen>().requireView().requireViewById<RecyclerView>(R.id.loyaltyFAQRecycleView)
        // One item means the list holds only the collapsed question.
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals("How do I earn stars?", list.row(0).requireViewById<TextView>(R.id.question).text.toString())
        list.row(0).performClick()
        // There is no wait after the click: the answer row is expected at once, making 2 rows
        // (question and answer).
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Each finished ride earns stars.", list.row(1).requireViewById<TextView>(R.id.answer).text.toString())
    }
}
