package taxi.tap30.passenger.feature.ticket.main

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.FaqAdapter
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.ApiError
import passenger.server.TicketEndpoints
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.feature.ticket.details.TicketMessageDetailsScreen
import taxi.tap30.passenger.feature.ticket.message.TicketMessagesScreen
import taxi.tap30.passenger.feature.ticketing.send.SendTicketScreen
import taxi.tap30.passenger.ui.controller.FaqQuestionScreen
import taxi.tap30.passenger.ui.controller.FaqSubcategoryScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.row
import testing.screen
import testing.waitUntil

/**
 * The menu's support entry opens the support page: the FAQ tree, from which a question leads to a sent ticket; a tree the
 * server fails gives a retry row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketMainScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theFaqTreeShowsAndAQuestionLeadsToASentTicket() {
        val user = app.signIn("09120000201")
        val faq = TicketEndpoints.store(app.server)
        // The PASSENGER tree gets one direct question and a Payment subcategory with two
        // questions. The main list shows the category title, the direct question and the
        // subcategory, three rows in all; the subcategory's questions show only once it is opened.
        faq.category("PASSENGER", "Rides").apply {
            question("q1", "My driver did not come")
            subCategory("Payment", null, "q2" to "I was charged twice", "q3" to "My credit is wrong")
        }
        // A second category under another key, which the main list must leave out.
        faq.category("BNPL", "Pay later").question("b1", "How do I pay my bill?")

        val host = support(MenuDestination.SupportWithUnread(false))
        val list = host.screen<TicketMainScreen>().requireView().requireViewById<RecyclerView>(R.id.recyclerview_support_faq)
        // The passenger's tree only: the pay-later one is the pay-later page's.
        waitUntil { list.adapter!!.itemCount == 3 && (0 until 3).map { rowText(list, it) } == listOf("Rides", "My driver did not come", "Payment") }

        // Row 2 is the Payment subcategory, and tapping it opens its own list.
        click(list.row(2))
        val questions = host.screen<FaqSubcategoryScreen>().requireView().requireViewById<RecyclerView>(R.id.recyclerview_faqsubcategory)
        waitUntil { rowText(questions, 1) == "My credit is wrong" }
        click(questions.row(0))
        // The question page's send button moves on to the ticket form.
        host.screen<FaqQuestionScreen>().requireView().requireViewById<View>(R.id.smartbutton_faqquestion_sendticket).performClick()
        val send = host.screen<SendTicketScreen>().requireView()
        // Nothing written yet: the ticket cannot be sent.
        assertFalse(send.requireViewById<View>(R.id.smartbutton_sendticket).isEnabled)
        // Typing a body is what the form needs before the ticket can be sent.
        send.requireViewById<EditText>(R.id.edtittext_sendticket).setText("I paid for ride 12 twice")
        send.requireViewById<View>(R.id.smartbutton_sendticket).performClick()

        host.screen<TicketMessagesScreen>()
        // single() fails unless exactly one ticket reached the server for this user.
        val ticket = faq.tickets[user.id]!!.single()
        // The title comes from the chosen question and the body from the typed text.
        assertEquals("I was charged twice" to "I paid for ride 12 twice", ticket.title to ticket.body)
        // The messages stand over the support page alone.
        assertEquals(R.id.ticketMainScreen, host.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun aFaqTreeTheServerFailsShowsARetryRowThatLoadsItAgain() {
        app.signIn("09120000207")
        TicketEndpoints.store(app.server).category("PASSENGER", "Rides").question("q1", "My driver did not come")
        // The first FAQ request gets a 503; the retry below loads the seeded tree.
        app.server.failures["GET v2.1/faq"] = mutableListOf(ApiError(503, "UNAVAILABLE", "Support is not available now"))

        val list = support(MenuDestination.SupportWithUnread(false)).screen<TicketMainScreen>().requireView().requireViewById<RecyclerView>(R.id.recyclerview_support_faq)
        // On failure the adapter holds only one row, and that row is of the retry type.
        waitUntil { list.adapter!!.itemCount == 1 && list.adapter!!.getItemViewType(0) == FaqAdapter.RETRY_TYPE }
        // The row's button says what it does, and tapped asks for the tree again.
        val retry = list.row(0).requireViewById<View>(R.id.pageRetryBtn)
        assertEquals(app.context.getString(R.string.retry), retry.findViewById<TextView>(R.id.textview_tapcretry)?.text?.toString())
        click(retry)
        // After the retry, the tree's two rows appear: the category title and its question.
        waitUntil { list.adapter!!.itemCount == 2 && rowText(list, 1) == "My driver did not come" }
    }

    @Test
    fun unreadRepliesOpenTheMessagesFirstAndBackShowsTheSupportPage() {
        // The user's one ticket has an answer that the user has not read yet.
        val user = app.signIn("09120000202")
        val tickets = TicketEndpoints.store(app.server)
        tickets.category("PASSENGER", "Rides").question("q1", "My driver did not come")
        tickets.tickets[user.id] = mutableListOf(TicketEndpoints.Ticket("t1", "My driver did not come", "He never came", null, 0L))
        tickets.answer(user.id, "t1", "We are sorry")

        // With unread set to true, the menu opens the messages page first, on top of the support
        // page.
        val host = support(MenuDestination.SupportWithUnread(true))
        host.screen<TicketMessagesScreen>()
        // Back from the messages page must land on the support page.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()

        val page = host.screen<TicketMainScreen>().requireView()
        // The badge counts the one answered ticket.
        waitUntil { page.requireViewById<TextView>(R.id.textview_support_unread).text == "1" }
        assertEquals(R.id.ticketMainScreen, host.navController.currentDestination?.id)
    }

    @Test
    fun noTicketsShowTheEmptyText() {
        app.signIn("09120000463")
        // No tickets are seeded, so the messages page settles on its empty text.
        val empty = support(MenuDestination.SupportWithUnread(true)).screen<TicketMessagesScreen>().requireView()
            .requireViewById<TextView>(R.id.ticket_messages_empty)
        waitUntil { empty.visibility == View.VISIBLE }
        assertTrue(empty.text.isNotBlank())
    }

    @Test
    fun aReadReplyIsNoLongerNewBackOnTheMessages() {
        val user = app.signIn("09120000204")
        val tickets = TicketEndpoints.store(app.server)
        tickets.tickets[user.id] = mutableListOf(TicketEndpoints.Ticket("t1", "My driver did not come", "He never came", null, 0L))
        tickets.answer(user.id, "t1", "We are sorry")

        val host = support(MenuDestination.SupportWithUnread(true))
        // Returns null while the list does not hold exactly one item or its row is not yet bound.
        // In that state list.row may throw, which runCatching turns into null.
        fun row() = host.screen<TicketMessagesScreen>().view?.findViewById<RecyclerView>(R.id.recyclerview_ticketmessages)
            ?.takeIf { it.adapter!!.itemCount == 1 }?.let { list -> runCatching { list.row(0) }.getOrNull() } // null until the row is bound
        // Gives the visibility of the row's unread marker, or null while there is no row, so the
        // waits below simply keep polling.
        fun newReply() = row()?.findViewById<View>(R.id.textview_ticketmessages_unreadmessages)?.visibility
        waitUntil { newReply() == View.VISIBLE }
        // A list with a ticket shows no empty text.
        assertEquals(View.GONE, host.screen<TicketMessagesScreen>().requireView().requireViewById<View>(R.id.ticket_messages_empty).visibility)
        // Opening the ticket's details is what makes its reply read.
        click(row()!!)
        host.screen<TicketMessageDetailsScreen>()
        host.requireActivity().onBackPressedDispatcher.onBackPressed()

        // The list page is built again from the tickets its view model holds: the one just read shows no new reply.
        waitUntil { newReply() == View.GONE }
    }

    @Test
    fun aTicketLinkOpensThatTicket() {
        // The ticket is seeded under the user's id, so the details page can load it by its id
        // alone.
        val user = app.signIn("09120000203")
        TicketEndpoints.store(app.server).tickets[user.id] = mutableListOf(TicketEndpoints.Ticket("t7", "Lost phone", "I left it in the car", null, 0L))

        // A support link's ticket id, as the deep link handler hands it to the menu.
        val intent = android.content.Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.Ticket("t7"))
        // Unlike support(), the ticket destination's page lives in MenuActivity's own nav host.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = host.screen<TicketMessageDetailsScreen>().requireView()
        // The title is filled once ticket t7 has loaded from the server.
        waitUntil { page.requireViewById<TextView>(R.id.textview_ticketdetails_title).text == "Lost phone" }
    }

    /** MenuActivity opened at [destination], as the side menu opens it, and the page it hands on to. */
    private fun support(destination: MenuDestination): NavHostFragment {
        // The destination travels as an intent extra under the menu's key.
        val intent = android.content.Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", destination)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        // The shadow hands back the intent MenuActivity started, and building FragmentActivity
        // from it replays the hand-off.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
    }

    /**
     * Category rows and question rows use different title view ids. The text of whichever one the
     * row has is returned, or null if it has neither.
     */
    private fun rowText(list: RecyclerView, position: Int): String? {
        val row = list.row(position)
        return (row.findViewById<TextView>(R.id.textview_faqcategoryitem_title) ?: row.findViewById(R.id.textview_faqcategory_title))?.text?.toString()
    }

    /** Rows take their click listener in a posted runnable. */
    private fun click(row: View) {
        // performClick on a row without a listener does nothing, so the tap waits until a listener
        // is set.
        waitUntil { row.hasOnClickListeners() }
        row.performClick()
    }
}
