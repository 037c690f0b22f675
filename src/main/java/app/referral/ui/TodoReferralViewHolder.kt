/*
 * Binds a referred user who still has referral steps to finish, and gives the row a call button.
 * bindView installs a click listener that passes the user's phone number to the call callback. It
 * then fills in the name, a progress fraction of done over total, the description, a trailing
 * phone icon, and a localized progress line built from done, total and remaining days.
 */
package app.referral.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.util2.toPersianDigits
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress
import taxi.tapsi.passengers.R

internal data class TodoReferralViewHolder(val view: View) : ReferralViewHolder(view = view) {

    private val nameView: TextView = view.findViewById<TextView>(R.id.textview_itemreferreduserstodo_name)!!
    private val progressView: ReferredUserProgress =
        view.findViewById<ReferredUserProgress>(R.id.referreduserprogress_itemreferreduserstodo)!!
    private val descriptionView: TextView = view.findViewById<TextView>(R.id.textview_itemreferredusertodo_description)!!
    private val callView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.textview_itemreferreduserstodo_call)!!
    private val progressDescriptionView: TextView =
        view.findViewById<TextView>(R.id.textview_referredusertodo_progressdescription)!!

    private fun onCallClicked(call: (String) -> Unit, referredUser: ReferredUser, view: View) {
        call(referredUser.phoneNumber)
    }

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        // The listener is set on every bind, so a recycled row calls the number of the user bound
        // now rather than an earlier one.
        callView.setOnClickListener {
            onCallClicked(call, referredUser, it)
        }

        nameView.text = referredUser.firstName + " " + referredUser.lastName
        progressView.setProgress(referredUser.done.toFloat() / referredUser.total)
        descriptionView.text = referredUser.description.text
        // Puts the phone icon only in the end (right) slot; the zeros clear the other three
        // drawable positions.
        callView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_phone_black_24dp, 0
        )
        progressDescriptionView.text = progressDescriptionView.context.getString(
            R.string.referreduser_progressdescription,
            referredUser.done.toPersianDigits(false),
            referredUser.total.toPersianDigits(false),
            referredUser.remainingDays.toPersianDigits(false)
        )
    }
}
