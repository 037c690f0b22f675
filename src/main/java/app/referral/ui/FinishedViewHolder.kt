/*
 * Binds a referred user whose referral is finished. It shows the full name, pins the progress bar
 * at 1 (complete) whatever the done and total counts are, and shows the user's description text.
 * The call callback is ignored.
 */
package app.referral.ui

import android.view.View
import android.widget.TextView
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress
import taxi.tapsi.passengers.R

internal data class FinishedViewHolder(val view: View) : ReferralViewHolder(view = view) {

    /**
     * The layout must contain these ids, because the !! lookups throw otherwise.
     */
    private val nameView: TextView = view.findViewById<TextView>(R.id.textview_itemreferredusersfinished_name)!!
    private val progressView: ReferredUserProgress =
        view.findViewById<ReferredUserProgress>(R.id.referreduserprogress_itemreferredusersfinished)!!
    private val descriptionView: TextView =
        view.findViewById<TextView>(R.id.textview_itemreferredusersfinished_description)!!

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        nameView.text = referredUser.firstName + " " + referredUser.lastName
        progressView.setProgress(1f)
        descriptionView.text = referredUser.description.text
    }
}
