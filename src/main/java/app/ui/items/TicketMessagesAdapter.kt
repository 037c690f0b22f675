package app.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.ItemViewHolder
import app.ui.binding3.ItemTicketmessagesBinding
import app.util2.toLocaleFormat
import taxi.tap30.passenger.domain.entity.Status
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tapsi.passengers.R

class TicketMessagesAdapter(private val onTicketClicked: (String, Int) -> Unit) : RecyclerView.Adapter<TicketMessagesAdapter.TicketMessageViewHolder>() {

    private val tickets: MutableList<Ticket> = mutableListOf()

    override fun getItemCount(): Int = tickets.size

    /**
     * Marks one ticket as seen and redraws every row. Positions at or past the end are ignored.
     */
    fun seen(position: Int) {
        if (position >= tickets.size)
            return

        // This sets the flag on the same Ticket object that was passed to updateAdapter.
        tickets[position].seen = true
        notifyDataSetChanged()
    }

    /**
     * The whole list is replaced, so an empty list clears every row.
     */
    fun updateAdapter(tickets: List<Ticket>) {
        this.tickets.clear()
        this.tickets += tickets

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TicketMessageViewHolder, position: Int) {
        holder.bindView(tickets[position], onTicketClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketMessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticketmessages, parent, false)
        return TicketMessageViewHolder(view)
    }

    class TicketMessageViewHolder(itemView: View) : ItemViewHolder(itemView) {
        private val binding = ItemTicketmessagesBinding.bind(itemView)

        fun bindView(ticket: Ticket, onTicketClicked: (String, Int) -> Unit) {
            binding.textviewTicketmessagesCreatedat.text = ticket.createdAt.toLocaleFormat(binding.textviewTicketmessagesCreatedat.context)
            binding.textviewTicketmessagesTitle.text = ticket.title
            binding.textviewTicketmessagesStatus.text = statusText(ticket.status)

            // Both branches set visibility, so a recycled holder never shows another ticket's
            // unread label.
            if (ticket.seen) {
                binding.textviewTicketmessagesUnreadmessages.visibility = View.GONE
            } else {
                binding.textviewTicketmessagesUnreadmessages.visibility = View.VISIBLE
                binding.textviewTicketmessagesUnreadmessages.text =
                        itemView.context.getString(R.string.ticketmessages_new_reply)
            }

            // The position is read at click time rather than bind time, so it follows later moves.
            // It can be NO_POSITION (-1) while a layout is pending.
            itemView.setOnClickListener {
                onTicketClicked(ticket.id, adapterPosition)
            }

            if (ticket.status == Status.CLOSED) {
                applyClosedStyle()
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            // A closed ticket with an unread reply hides its status and leaves only the new-reply
            // label. Every other row shows its status.
            if (ticket.status == Status.CLOSED && !ticket.seen)
                binding.textviewTicketmessagesStatus.visibility = View.GONE
            else
                binding.textviewTicketmessagesStatus.visibility = View.VISIBLE
        }

        private fun applyClosedStyle() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_grey))
            binding.textviewTicketmessagesTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_grey))
            binding.textviewTicketmessagesStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_grey))
            binding.textviewTicketmessagesCreatedat.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_grey))
        }

        private fun statusText(status: Status): String {
            // IN_PROGRESS and PENDING share one label. Any status not listed here shows an empty
            // label.
            return when (status) {
                Status.CLOSED -> itemView.context.getString(R.string.ticketmessages_state_closed)
                Status.REOPENED -> itemView.context.getString(R.string.ticketmessages_state_replied)
                Status.IN_PROGRESS, Status.PENDING -> itemView.context.getString(R.string.ticketmessages_state_inprogress_pending)
                Status.NEW -> itemView.context.getString(R.string.ticketmessages_state_waiting)
                else -> ""
            }
        }
    }
}
