/*
 * Holds one FavoriteButtonView row for the place list, sizing it once at creation with fixed dp
 * values and then updating its title and bottom margin on each bind.
 */
package app.garnorel

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import ui.snap.ContextDrawables.getDp
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView

class DestinationViewHolder(val containerView: FavoriteButtonView) :
    RecyclerView.ViewHolder(containerView) {
    /**
     * Kept as a field and assigned to the view, so later margin changes write into the view's own
     * layout params.
     */
    val params = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )

    init {
        params.apply {
            bottomMargin = getDp(8)
            width = RelativeLayout.LayoutParams.MATCH_PARENT
        }
        containerView.layoutParams = params
        containerView.setToolsIconSize(getDp(16))
        containerView.setContainerHeight(getDp(40))
    }

    fun setBottomMargin(bottomMargin: Int) {
        params.bottomMargin = bottomMargin
    }

    fun setTitle(placeItem: PlaceItem) {
        // Rows without a place, such as the add-destination entry, fall back to the
        // add-destination string for both the title and the accessibility text.
        val label = placeItem.place?.shortAddress
            ?: containerView.context.getString(R.string.ride_preview_add_destination)
        containerView.setTitle(label)
        containerView.contentDescription = placeItem.place?.shortAddress
            ?: containerView.context.getString(R.string.ride_preview_add_destination)
    }
}
