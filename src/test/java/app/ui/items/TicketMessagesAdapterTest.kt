/*
 * Binds TicketMessagesAdapter rows in Robolectric through a holder for position 0. One test checks
 * a closed ticket's unread and status labels before and after seen, plus its title's contrast on
 * the row background. The other checks the creation time as formatted in the device's time zone.
 * Each test initializes PrefDelegate with the context before building an adapter.
 */
package app.ui.items

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.Status
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.passengers.R
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketMessagesAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aClosedTicketShowsOnlyItsNewReplyUntilItIsSeen() {
        PrefDelegate.init(context)
        val opened = mutableListOf<Pair<String, Int>>()
        val adapter = TicketMessagesAdapter { id, position -> opened += id to position }
        adapter.updateAdapter(listOf(ticket("t1", Status.CLOSED)))

        // Before seen, the unread label is visible and the status label is gone.
        var row = bind(adapter)
        assertEquals(View.VISIBLE, row.requireViewById<TextView>(R.id.textview_ticketmessages_unreadmessages).visibility)
        assertEquals(View.GONE, row.requireViewById<TextView>(R.id.textview_ticketmessages_status).visibility)
        // Greyed as closed, its title stays readable on the row.
        val title = row.requireViewById<TextView>(R.id.textview_ticketmessages_title).currentTextColor
        // The cast requires a plain colour background on the row; the title colour must reach a
        // contrast ratio of at least 4.5 against it.
        assertTrue(ColorUtils.calculateContrast(title, (row.background as ColorDrawable).color) >= 4.5)

        // seen(0) marks the first ticket seen; a fresh bind then shows the two labels swapped.
        adapter.seen(0)
        row = bind(adapter)
        assertEquals(View.GONE, row.requireViewById<TextView>(R.id.textview_ticketmessages_unreadmessages).visibility)
        assertEquals(View.VISIBLE, row.requireViewById<TextView>(R.id.textview_ticketmessages_status).visibility)

        // A position past the end changes nothing.
        adapter.seen(5)
        // The out-of-range seen neither throws nor changes the list, which still holds its one
        // ticket.
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun theRowShowsWhenTheTicketWasOpenedOnTheDeviceClock() {
        PrefDelegate.init(context)
        // The default zone is saved and restored in finally because TimeZone.setDefault is
        // process-wide, and later tests would otherwise format in Tehran time.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        try {
            val adapter = TicketMessagesAdapter { _, _ -> }
            // 21:00 UTC on 2025-03-20 is half past midnight in Tehran, on 1 Farvardin 1404 (a Friday).
            adapter.updateAdapter(listOf(ticket("t1", Status.NEW).copy(createdAt = TimeEpoch(1_742_504_400_000))))
            val date = bind(adapter).requireViewById<TextView>(R.id.textview_ticketmessages_createdat).text.toString()
            assertEquals("Friday، ۱ Farvardin ۱۴۰۴ - ۰۰:۳۰", date)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Always creates view type 0 and binds position 0, which is enough for the single-ticket lists
     * here.
     */
    private fun bind(adapter: TicketMessagesAdapter): View {
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    /**
     * Fixed ticket fields; only id and status vary, and callers replace createdAt with copy when
     * the time matters.
     */
    private fun ticket(id: String, status: Status) = Ticket(
        id = id, title = "Lost item", status = status, createdAt = TimeEpoch(1_700_000_000_000),
        seen = false, comments = emptyList(), body = "I left my bag in the car",
    )
}
