/*
 * Shows a ticket's conversation in a RecyclerView, with the ticket body first as a user entry and
 * the given comments after it. updateAdapter replaces the whole list and redraws every row. Each
 * holder then styles its row by author: user entries are aligned right on the user background with
 * the wider margin on the left, and all others are aligned left on light grey with the wider
 * margin on the right.
 */
package app.ui.items

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.ItemViewHolder
import app.ui.binding3.TicketCommentItemBinding
import app.util2.toLocaleFormat
import taxi.tap30.passenger.domain.entity.Comment
import taxi.tap30.passenger.domain.entity.TimeEpoch
import ui.snap.ContextDrawables.getDp
import taxi.tapsi.passengers.R

class TicketCommentAdapter : RecyclerView.Adapter<TicketCommentAdapter.CommentViewHolder>() {

    private val comments: MutableList<Comment> = mutableListOf()

    override fun getItemCount(): Int = comments.size

    /**
     * Clears earlier contents first so repeated calls don't pile up rows; with an empty comments
     * list the adapter still shows one row, the body.
     */
    fun updateAdapter(comments: List<Comment>, body: String, createdAt: TimeEpoch) {
        this.comments.clear()

        this.comments += Comment(text = body, author = "USER", createdAt = createdAt)
        this.comments += comments

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bindView(comments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticketcomment, parent, false)
        return CommentViewHolder(view)
    }

    class CommentViewHolder(itemView: View) : ItemViewHolder(itemView) {

        private val binding = TicketCommentItemBinding.bind(itemView)

        /**
         * Gravity, background and margins are set in both branches because a recycled holder
         * otherwise keeps the styling of the row it showed before.
         */
        fun bindView(comment: Comment) {
            binding.textviewTicketcommentText.text = comment.text
            binding.textviewTicketcommentCreatedat.text =
                    comment.createdAt.toLocaleFormat(binding.textviewTicketcommentCreatedat.context)

            // Only the exact author string "USER" counts as the user; the body row built in
            // updateAdapter always matches it.
            if (comment.author == "USER") {
                binding.textviewTicketcommentCreatedat.gravity = Gravity.RIGHT
                binding.textviewTicketcommentText.setBackgroundColor(
                        ContextCompat.getColor(binding.textviewTicketcommentText.context, R.color.user_ticket_bg)
                )
                (binding.layoutTicketcommentsRoot.layoutParams as RecyclerView.LayoutParams).apply {
                    setMargins(getDp(24), 0, getDp(16), 0)
                    // Assigning the params back makes the view pick up the changed margins.
                    binding.layoutTicketcommentsRoot.layoutParams = this
                }
            } else {
                binding.textviewTicketcommentCreatedat.gravity = Gravity.LEFT
                binding.textviewTicketcommentText.setBackgroundColor(
                        ContextCompat.getColor(binding.textviewTicketcommentText.context, R.color.light_grey)
                )
                (binding.layoutTicketcommentsRoot.layoutParams as RecyclerView.LayoutParams).apply {
                    setMargins(getDp(16), 0, getDp(24), 0)
                    binding.layoutTicketcommentsRoot.layoutParams = this

                }
            }
        }
    }

    companion object
}
