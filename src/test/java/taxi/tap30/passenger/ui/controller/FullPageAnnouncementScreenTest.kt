package taxi.tap30.passenger.ui.controller

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import deeplink.FragmentDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.AnnouncementEndpoints
import superapp.banner.AnnouncementSyncer
import taxi.tapsi.passengers.R
import testing.fragmentPage
import testing.StandInApp

/**
 * The server's full-page announcement, once synced, opens as a screen with its title and body; its "more info" button
 * opens the announcement's link and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullPageAnnouncementScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theAnnouncementShowsAndOpensItsLink() {
        app.signIn("09120000185")
        // Keys follow the server payload: the link's title sits under a nested "text" key, and
        // displayLimit is 2.
        AnnouncementEndpoints.announcement(app.server)["fullPage"] = mapOf(
            "id" to "spring", "title" to "Spring offers", "body" to "Half price rides this week", "image" to "",
            "link" to mapOf("title" to mapOf("text" to "See offers"), "url" to "https://example.com/spring"), "displayLimit" to 2,
        )
        // runBlocking waits until the sync has finished before the page is opened.
        runBlocking { app.koin.get<AnnouncementSyncer>().execute() }

        val host = fragmentPage(FragmentDestination.FullPageDestination)
        val activity = host.requireActivity()
        // The cast fails the test if the host's primary screen is anything other than the
        // announcement screen.
        val view = (host.childFragmentManager.primaryNavigationFragment as FullPageAnnouncementScreen).requireView()
        assertEquals("Spring offers", view.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Half price rides this week", view.requireViewById<TextView>(R.id.tv_body).text.toString())

        val moreInfo = view.requireViewById<View>(R.id.btn_more_info)
        assertEquals("See offers", moreInfo.contentDescription.toString())
        moreInfo.performClick()
        // Robolectric's shadow records the Intent started by the click, without launching
        // anything.
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://example.com/spring"), opened.data)
        // After opening the link, the click also finishes the hosting activity.
        assertTrue(activity.isFinishing)
        assertEquals(View.VISIBLE, moreInfo.visibility)
    }
}
