/*
 * An open RecyclerView view holder base that adds nothing, giving the FAQ holders one shared type.
 */
package app.referral.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
