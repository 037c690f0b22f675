/*
 * Each test signs a passenger in, opens the menu's inbox destination through openInbox and reads
 * the screen's RecyclerView adapter and its empty and error titles. The first test stores messages
 * on the app rule's server before the screen opens, then checks their order and that the list gets
 * height once laid out. The second stores nothing and checks the empty state.
 */
package taxi.tap30.passenger.feature.inbox.screens

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.InboxEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.menuHost
import testing.waitUntil

/** The menu's inbox entry lists the passenger's messages, newest first; an empty inbox shows the empty message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxMessagesScreenTest {
    /**
     * JUnit builds a new test class instance, and so a new rule and server, for each test method;
     * messages sent in one test never reach another.
     */
    @get:Rule
    val app = StandInApp()
    /**
     * The rule's server is read once, when the instance is built; it is the same server that
     * InboxEndpoints.store seeds.
     */
    private val server = app.server

    /**
     * The cast throws ClassCastException if the primary navigation fragment is not an
     * InboxMessagesScreen, and requireView throws if that screen has no view yet.
     */
    private fun openInbox(phone: String): View {
        val user = app.signIn(phone)
        val host = menuHost(MenuDestination.Inbox)
        return (host.childFragmentManager.primaryNavigationFragment as InboxMessagesScreen).requireView()
    }

    @Test
    fun messagesAreListedNewestFirst() {
        val phone = "09120000173"
        val inbox = InboxEndpoints.store(server)
        // The id comes from the server's session for the same phone number that openInbox later
        // signs in with, so the messages reach the passenger whose inbox opens.
        val userId = server.state.session.user(phone).id
        // "Welcome" is sent first and "New prices" second (marked important), so newest first
        // expects ["New prices", "Welcome"].
        inbox.send(userId, "Welcome", "Welcome aboard")
        inbox.send(userId, "New prices", "Prices change tomorrow", isImportant = true)

        val view = openInbox(phone)
        val adapter = view.requireViewById<RecyclerView>(R.id.inboxMessagesRecycler).adapter as InboxMessagesScreen.MessagesAdapter
        // The adapter fills after the screen loads, so the test polls until both sent messages are
        // present before checking their order.
        waitUntil { adapter.itemCount == 2 }
        assertEquals(listOf("New prices", "Welcome"), adapter.items.map { it.title })
        assertEquals(View.GONE, view.requireViewById<View>(R.id.inboxMessageEmptyTitle).visibility)
        // Laid out as a page: the list gets the room under the header (pull to refresh once took it all).
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        // An exact 1000 by 2000 measure and layout give the views real sizes; without them every
        // height would stay 0 and the next check could not pass.
        view.layout(0, 0, 1000, 2000)
        assertTrue(view.requireViewById<View>(R.id.inboxMessagesRecycler).height > 0)
    }

    @Test
    fun anEmptyInboxShowsTheEmptyMessage() {
        // No messages are stored for this number, so the inbox loads empty.
        val view = openInbox("09120000174")
        waitUntil { view.requireViewById<View>(R.id.inboxMessageEmptyTitle).visibility == View.VISIBLE }
        assertTrue(view.requireViewById<TextView>(R.id.inboxMessageEmptyTitle).text.isNotBlank())
        // The error title staying gone shows that the screen treats an empty inbox differently
        // from a failed load.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.inboxMessageErrorTitle).visibility)
    }
}
