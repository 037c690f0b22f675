package taxi.tap30.passenger.feature.promotion.adventure.detail

import android.app.Application
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.menuHost
import testing.row
import testing.screen
import testing.waitUntil

/**
 * The menu's rewards entry opens the adventures; a running adventure opens onto its page: its title, its quests and
 * the prize it wins.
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
        AdventureEndpoints.store(server).add(user.id, "Ten rides this week", total = 10, done = 3,
            startDate = now - day, endDate = now + 6 * day, reward = "Free ride")

        val host = menuHost(MenuDestination.Reward)
        val list = host.screen<AdventureScreen>().requireView()
            .requireViewById<RecyclerView>(R.id.adventureListRecyclerView)
        waitUntil { list.adapter?.itemCount == 1 }

        list.row(0).performClick()
        val view = host.screen<AdventureDetailScreen>().requireView()
        assertEquals("Ten rides this week", view.requireViewById<Toolbar>(R.id.controllerToolbar).title)
        val quests = view.requireViewById<RecyclerView>(R.id.quest_list_recyclerview)
        waitUntil { quests.adapter?.itemCount == 1 }
        assertTrue(view.requireViewById<TextView>(R.id.adventure_status_reward_text).text.contains("Free ride"))
    }
}
