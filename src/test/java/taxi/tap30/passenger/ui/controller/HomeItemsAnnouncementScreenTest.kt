package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import announcement.GetOldAnnouncement
import deeplink.FragmentDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.AnnouncementEndpoints
import taxi.tap30.passenger.FragmentActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.row
import testing.screen
import testing.waitUntil

/** The server's home-page item, once fetched, is listed on the announcements page; tapping it opens its link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeItemsAnnouncementScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theHomePageItemOpensItsLink() {
        app.signIn("09120000191")
        // The tag is of type TEXT and marked clickable, the case whose row opens the link.
        AnnouncementEndpoints.announcement(app.server)["homePage"] = mapOf(
            "id" to "autumn", "link" to mapOf("title" to mapOf("text" to "See offers"), "url" to "https://example.com/autumn"),
            "tag" to mapOf("type" to "TEXT", "title" to "Autumn offers", "clickable" to true),
        )
        runBlocking { app.koin.get<GetOldAnnouncement>().execute() }

        // This activity exists only to start the Intent that showFragment builds.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentActivity.showFragment(opener, FragmentDestination.Announcement)
        // The Intent recorded by the opener's shadow becomes the launch Intent of the
        // FragmentActivity under test.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        val list = host.screen<HomeItemsAnnouncementScreen>().requireView().requireViewById<RecyclerView>(R.id.rv_announcement)

        val toolbar = host.requireView().requireViewById<View>(R.id.fancytoolbar_announcement)
        // Before layout every view's bounds are zero, so the position check waits for it.
        // Requiring toolbar.height > 0 stops the check from passing on two zero-sized views.
        waitUntil { list.isLaidOut }
        assertTrue(toolbar.height > 0 && list.top >= toolbar.bottom)
        list.row(0).performClick()
        // The click's Intent must carry the announcement's URL as its data.
        assertEquals(Uri.parse("https://example.com/autumn"), shadowOf(activity).nextStartedActivity.data)
    }
}
