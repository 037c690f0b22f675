/*
 * Shows referred users in rows whose layout depends on each user's status: to-do, finished or
 * expired. updateAdapter replaces the whole list and redraws it, getItemViewType maps status to a
 * view type, and each holder receives the same call callback when bound.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.ExpiredReferralViewHolder
import app.referral.ui.FinishedViewHolder
import app.referral.ui.ReferralViewHolder
import app.referral.ui.TodoReferralViewHolder
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.domain.entity.ReferredUserStatus
import taxi.tapsi.passengers.R

internal class ReferredUsersAdapter(val call: (String) -> Unit) :
    RecyclerView.Adapter<ReferralViewHolder>() {

    /**
     * updateAdapter copies the given users into this list, so later changes to the caller's list
     * show only after the next update.
     */
    private val items: MutableList<ReferredUser> = ArrayList()

    companion object {
        private const val TODO_VIEW_HOLDER = 1
        private const val FINISHED_VIEW_HOLDER = 2
        private const val EXPIRED_VIEW_HOLDER = 0
    }

    override fun getItemCount() = items.size

    /**
     * The when covers the three statuses with no else, so a new status value stops this from
     * compiling until it is mapped.
     */
    override fun getItemViewType(position: Int) = when (items[position].status) {
        ReferredUserStatus.FINISHED -> FINISHED_VIEW_HOLDER
        ReferredUserStatus.TODO -> TODO_VIEW_HOLDER
        ReferredUserStatus.EXPIRED -> EXPIRED_VIEW_HOLDER
    }

    fun updateAdapter(items: List<ReferredUser>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
        holder.bindView(items[position], call)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TODO_VIEW_HOLDER -> TodoReferralViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_referredusers_todo, parent, false)
            )
            EXPIRED_VIEW_HOLDER -> ExpiredReferralViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_referredusers_expired, parent, false)
            )
            else -> FinishedViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_referredusers_finished, parent, false)
            )
        }
}
