/*
 * Checks the adventures list screen in three setups. In the first, openScreen signs in and adds an
 * AdventureScreen straight to a themed activity, with adventures seeded in the server store. In
 * the second, an AdventureListAdapter is bound by hand to a RecyclerView. In the third, a server
 * failure is queued for the active list. The checks read visibility, view edges and adapter item
 * counts, scrolling the list to make it load more.
 */
package taxi.tap30.passenger.feature.promotion.adventure.list

import adventure.list.AdventureListAdapter
import adventure.list.changeDataSet
import android.app.Application
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.AdventureEndpoints
import passenger.server.ApiError
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.row
import testing.waitUntil

/**
 * The adventures list: a short first page of running adventures is shown, then the archived ones are paged in after
 * it; an adventure not started yet has a row too; a list the server fails shows a retry that loads it (RedeemScreenTest
 * sees the empty list's message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdventureScreenTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server

    /**
     * Adds the screen with no navigation host and commits it at once, so its view exists when it
     * is returned.
     */
    private fun openScreen(phone: String): AdventureScreen {
        val user = app.signIn(phone)
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val screen = AdventureScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    @Test
    fun runningAdventuresThenArchivedOnesAreListed() {
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        val phone = "09120000161"
        val adventures = AdventureEndpoints.store(server)
        val userId = server.state.session.user(phone).id
        // Two running adventures at 1 and 2 of 5 with a reward, and one at 2 of 2 with no reward.
        // All three must be listed.
        adventures.add(userId, "Running 1", total = 5, done = 1, startDate = now - day, endDate = now + 7 * day, reward = "Free ride")
        adventures.add(userId, "Running 2", total = 5, done = 2, startDate = now - day, endDate = now + 7 * day, reward = "Free ride")
        adventures.add(userId, "Finished", total = 2, done = 2, startDate = now - 7 * day, endDate = now + day)

        val screen = openScreen(phone)
        val view = screen.requireView()
        val list = view.requireViewById<RecyclerView>(R.id.adventureListRecyclerView)
        waitUntil { list.adapter?.itemCount == 3 }
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.adventureTextView).visibility)
        // The bar shows its back arrow above the code entry, and the list its title.
        val toolbar = view.requireViewById<Toolbar>(R.id.controllerToolbar)
        assertTrue(toolbar.navigationIcon != null && view.requireViewById<View>(R.id.redeemPageHost).top >= toolbar.bottom && view.requireViewById<TextView>(R.id.adventureTextView).text.isNotEmpty())
        assertEquals(View.GONE, view.requireViewById<View>(R.id.adventureListEmpty).visibility)
        // The loading bar is gone once the three rows are in.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.adventureListLoadingProgressBar).visibility)
        // A running quest's bar shows its progress, its count below it.
        val quest = list.row(0).requireViewById<RecyclerView>(R.id.questRecycleView).row(0)
        val bar = quest.requireViewById<ProgressBar>(R.id.prgressbar)
        // 1 done of 5 gives 1 / 5 = 20 on the bar, and the count text must sit at or below the
        // bar's bottom.
        assertTrue(!bar.isIndeterminate && bar.progress == 20 && quest.requireViewById<View>(R.id.progressTextView).top >= bar.bottom)
    }

    @Test
    fun theListStandsBelowTheCodeEntryAndScrollsToItsLastRow() {
        val now = System.currentTimeMillis()
        val phone = "09120000163"
        val adventures = AdventureEndpoints.store(server)
        val userId = server.state.session.user(phone).id
        (1..13).forEach { adventures.add(userId, "Running $it", total = 3, done = 1, startDate = now, endDate = now + 24 * 3600 * 1000L, reward = "Free ride") }

        val view = openScreen(phone).requireView()
        val list = view.requireViewById<RecyclerView>(R.id.adventureListRecyclerView)
        // 13 adventures are seeded but only 10 are listed before any scroll, so the rest must come
        // with a later page.
        waitUntil { list.adapter?.itemCount == 10 }
        assertTrue(list.top >= view.requireViewById<View>(R.id.redeemPageHost).bottom)
        // Each check scrolls down by one list height. It passes only with all 13 rows loaded and
        // no further downward scroll, as canScrollVertically(1) reports.
        waitUntil { list.scrollBy(0, list.height); list.adapter?.itemCount == 13 && !list.canScrollVertically(1) }
        // Adapter position 12 is the 13th and last row. Its holder exists only while the row is
        // laid out, and the row must lie within the list's height.
        val last = list.findViewHolderForAdapterPosition(12)!!.itemView
        assertTrue(last.isShown && last.bottom <= list.height)
    }

    @Test
    fun anAdventureNotStartedYetIsShownInItsRow() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        // Built with a fresh view pool and two empty lambdas, so the row is bound with no screen
        // and no server behind it.
        val adapter = AdventureListAdapter(RecyclerView.RecycledViewPool(), {}, {})
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter }
        activity.setContentView(list)
        adapter.changeDataSet(listOf(Adventure("Soon", "Soon", null, emptyList(), AdventureStatus.TODO, false, null)))
        assertEquals("Soon", list.row(0).requireViewById<TextView>(R.id.adventureTitleTextView).text.toString())
    }

    @Test
    fun aListTheServerFailsShowsARetryThatLoadsItAgain() {
        val phone = "09120000164"
        val now = System.currentTimeMillis()
        AdventureEndpoints.store(server).add(server.state.session.user(phone).id, "Running 1", total = 5, done = 1, startDate = now, endDate = now + 24 * 3600 * 1000L, reward = "Free ride")
        // Failures are keyed by method and path, and one 503 is queued for the active adventures
        // request. The last wait needs the retried load to list the one seeded adventure.
        server.failures["GET v2.1/adventure/active"] = mutableListOf(ApiError(503, "UNAVAILABLE", "Adventures are not available now"))

        val view = openScreen(phone).requireView()
        val retry = view.requireViewById<View>(R.id.adventureListRetryBtn)
        // The retry must be visible and the loading bar not, so the failed load has ended.
        waitUntil { retry.visibility == View.VISIBLE && view.requireViewById<View>(R.id.adventureListLoadingProgressBar).visibility != View.VISIBLE }
        // The retry's label lives in its textview_tapcretry child and must equal the retry string.
        assertEquals(app.context.getString(R.string.retry), retry.requireViewById<TextView>(R.id.textview_tapcretry).text.toString())
        retry.performClick()
        waitUntil { view.requireViewById<RecyclerView>(R.id.adventureListRecyclerView).adapter?.itemCount == 1 }
    }
}
