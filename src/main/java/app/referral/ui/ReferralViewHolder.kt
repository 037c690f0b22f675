/*
 * Sealed base for referred-user rows: adapters call bindView with the user and a phone-number
 * callback.
 */
package app.referral.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.passenger.domain.entity.ReferredUser

internal sealed class ReferralViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindView(referredUser: ReferredUser, call: (String) -> Unit)
}
