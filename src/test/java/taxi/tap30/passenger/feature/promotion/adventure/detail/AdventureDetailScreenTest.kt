/*
 * Seeds adventures in the server's AdventureEndpoints store for a signed-in passenger, then
 * reaches the detail screen through the menu host with openTheOnlyAdventure. Assertions read the
 * toolbar, the status view and rows of the quest RecyclerView. The last test keeps its own host,
 * so the rewards screen reached from the detail page is found on that same navigation host.
 */
package taxi.tap30.passenger.feature.promotion.adventure.detail

import android.app.Application
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.ZonedDateTime
import app.util2.toLocaleDigits
import app.util2.toPersianDigits
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.AdventureEndpoints
import taxi.tap30.passenger.feature.promotion.adventure.list.AdventureScreen
import taxi.tap30.passenger.ui.controller.RewardScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.finishedRideAs
import testing.menuHost
import testing.row
import testing.screen
import testing.waitUntil

/**
 * The menu's rewards entry opens the adventures; a running adventure opens onto its page: its title, its quests and
 * the prize it wins. A sequential adventure's running quest tells the rides it still needs. A finished ride finishes an
 * adventure it completes, whose prize the rewards page then lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdventureDetailScreenTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server

    @Test
    fun aRunningAdventureOpensOntoItsQuestsAndPrize() {
        val phone = "09120000182"
        val user = app.signIn(phone)
        val now = System.currentTimeMillis()
        val day = 24 * 3600 * 1000L
        // Started a day ago (one day is 24 × 3600 × 1000 = 86,400,000 ms), with 3 of 10 rides
        // done. The end is taken 40 days from now, which the quest row shows as 40 days left.
        AdventureEndpoints.store(server).add(user.id, "Ten rides in 40 days", total = 10, done = 3,
            startDate = now - day, endDate = ZonedDateTime.now().plusDays(40).toInstant().toEpochMilli(), reward = "Free ride")

        val view = openTheOnlyAdventure()
        assertEquals("Ten rides in 40 days", view.requireViewById<Toolbar>(R.id.controllerToolbar).title)
        val quests = view.requireViewById<RecyclerView>(R.id.quest_list_recyclerview)
        assertTrue(view.requireViewById<TextView>(R.id.adventure_status_reward_text).text.contains("Free ride"))
        // The title, the prize and the quests stand one below the next; the quest's bar shows its progress.
        val status = view.requireViewById<View>(R.id.adventureStatusView)
        // Compares view edges: the status view's top must be at or below the toolbar's bottom, and
        // the quest list's top at or below the status view's bottom.
        assertTrue(status.top >= view.requireViewById<View>(R.id.controllerToolbar).bottom && quests.top >= status.bottom)
        val bar = quests.row(0).requireViewById<ProgressBar>(R.id.quest_progressbar)
        // 3 done of 10 gives 3 / 10 = 30, so the bar must be determinate and at 30.
        assertTrue(!bar.isIndeterminate && bar.progress == 30)
        assertEquals("${40L.toPersianDigits(false)} days left", quests.row(0).requireViewById<TextView>(R.id.quest_status_title).text.toString())
    }

    @Test
    fun aSequentialAdventuresRunningQuestTellsTheRidesItStillNeeds() {
        val user = app.signIn("09120000183")
        val now = System.currentTimeMillis()
        // Ends one day on (86,400,000 ms). Being sequential, its first quest row holds its own
        // quest_list_recyclerview, which is read below.
        AdventureEndpoints.store(server).add(user.id, "Ten rides in turn", total = 10, done = 3,
            startDate = now - 1000, endDate = now + 86_400_000, reward = "Free ride", sequential = true)

        val adventure = openTheOnlyAdventure().requireViewById<RecyclerView>(R.id.quest_list_recyclerview)
        // The inner list reuses the outer list's id, so it is looked up from the row rather than
        // from the page.
        val quests = adventure.row(0).requireViewById<RecyclerView>(R.id.quest_list_recyclerview)
        waitUntil { quests.adapter?.itemCount == 1 }
        val status = quests.row(0).requireViewById<TextView>(R.id.quest_status_title).text
        // 10 rides with 3 done leaves 10 − 3 = 7, written in locale digits. The status text is the
        // assertion message, so a failure shows it.
        assertTrue(status.toString(), status.contains(7.toLocaleDigits()))
    }

    @Test
    fun aFinishedRideFinishesTheAdventureAndItsPrizeIsListedAmongTheRewards() {
        val phone = "09120000184"
        val user = app.signIn(phone)
        val now = System.currentTimeMillis()
        // One of two rides is done, so the single ride finished below is the one that completes
        // it.
        AdventureEndpoints.store(server).add(user.id, "Two rides", total = 2, done = 1, startDate = now - 1000, endDate = now + 86_400_000, reward = "Free ride")
        finishedRideAs(server, app.koin, phone)

        val host = menuHost(MenuDestination.Reward)
        val view = openTheOnlyAdventure(host)
        // After the ride the status text is the reward-added string, and the reward button clicked
        // next leads on to the RewardScreen.
        assertEquals(view.context.getString(R.string.adventure_reward_added), view.requireViewById<TextView>(R.id.adventure_status_text).text)
        view.requireViewById<View>(R.id.adventure_status_reward_button).performClick()
        val rewards = host.screen<RewardScreen>().requireView().requireViewById<RecyclerView>(R.id.recyclerview_reward)
        // The rewards list must reach exactly one row, the adventure's prize.
        waitUntil { rewards.adapter?.itemCount == 1 }
        assertEquals("Free ride", rewards.row(0).requireViewById<TextView>(R.id.textviewRewarditemTitle).text)
    }

    /** Opens the adventures from the menu's [host] and the one adventure listed, and waits for its one row. */
    private fun openTheOnlyAdventure(host: NavHostFragment = menuHost(MenuDestination.Reward)): View {
        // The list must hold exactly one row before it is clicked, and the detail page's quest
        // list one row before the view is returned. The default host is a fresh menu host opened
        // on the rewards entry.
        val list = host.screen<AdventureScreen>().requireView()
            .requireViewById<RecyclerView>(R.id.adventureListRecyclerView)
        waitUntil { list.adapter?.itemCount == 1 }
        list.row(0).performClick()
        val view = host.screen<AdventureDetailScreen>().requireView()
        waitUntil { view.requireViewById<RecyclerView>(R.id.quest_list_recyclerview).adapter?.itemCount == 1 }
        return view
    }
}
