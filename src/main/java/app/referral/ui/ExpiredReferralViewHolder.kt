/*
 * Binds a referred user whose referral has expired into a list row. The row shows the full name, a
 * progress bar filled to done divided by total (2 of 5 gives 0.4), and a localized description
 * built from both counts. The call callback is part of the ReferralViewHolder signature and is not
 * used here.
 */
package app.referral.ui

import android.view.View
import android.widget.TextView
import app.util2.toPersianDigits
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress
import taxi.tapsi.passengers.R

internal data class ExpiredReferralViewHolder(
    val view: View
) : ReferralViewHolder(view = view) {

    /**
     * Each view lookup uses !!, so the inflated layout must contain these ids or construction
     * throws.
     */
    private val nameView: TextView = view.findViewById<TextView>(R.id.textview_itemreferredusersexpired_name)!!
    private val progressView: ReferredUserProgress =
        view.findViewById<ReferredUserProgress>(R.id.referreduserprogress_itemreferredusersexpired)!!
    private val descriptionView: TextView =
        view.findViewById<TextView>(R.id.textview_itemreferreduserexpired_progressdescription)!!

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        nameView.text = referredUser.firstName + " " + referredUser.lastName
        progressView.setProgress(referredUser.done.toFloat() / referredUser.total)
        descriptionView.text = descriptionView.context.getString(
            R.string.referreduser_progressdescription_expired,
            referredUser.done.toPersianDigits(false),
            referredUser.total.toPersianDigits(false)
        )
    }
}
