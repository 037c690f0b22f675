package taxi.tap30.passenger.feature.inbox.screens

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.InboxEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.menuHost
import testing.row
import testing.screen
import testing.waitUntil

/** A message of the inbox opens onto its details: the server's subject and body. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxMessageDetailsScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aMessageOpensOntoItsDetails() {
        val user = app.signIn("09120000186")
        // Stores a message for this user id with a subject and a body, which the details screen
        // must show.
        InboxEndpoints.store(app.server).send(user.id, "New prices", "Prices change tomorrow")

        val host = menuHost(MenuDestination.Inbox)
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.inboxMessagesRecycler)
        // Exactly one item means row 0 is the seeded message.
        waitUntil { list.adapter?.itemCount == 1 }
        list.row(0).requireViewById<View>(R.id.inboxMessageItem).performClick()
        val details = host.screen<InboxMessageDetailsDetailsScreen>().requireView()
        // Waits for the title to fill in, since the details arrive after the screen's view already
        // exists.
        waitUntil { details.requireViewById<TextView>(R.id.inboxMessageDetailsTitle).text.isNotEmpty() }
        assertEquals("New prices", details.requireViewById<TextView>(R.id.inboxMessageDetailsTitle).text.toString())
        assertEquals("Prices change tomorrow", details.requireViewById<TextView>(R.id.inboxMessageDetailsBody).text.toString())
    }
}
