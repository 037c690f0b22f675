/*
 * Shows the origin, the chosen destinations and an optional add-destination row in a RecyclerView,
 * and forwards clicks to the constructor callbacks. Data enters only through the two-argument
 * submitList, which rebuilds the private items copy and passes it to ListAdapter. Row deletion
 * resubmits the current list without that row, and the bound position decides each row's bottom
 * margin.
 */
package app.garnorel

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.res.R
import app.resources6.R.attr.colorPrimary
import clicks.setSafeOnClickListener
import app.extensions.getColorFromTheme
import ui.snap.ContextDrawables.getDp
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView

class PlaceListAdapter(
    val onAddDestinationClickListener: () -> Unit,
    val onDeleteClickListener: (Place) -> Unit,
    val onDestinationClickListener: (Place) -> Unit,
    val onOriginClickedListener: () -> Unit
) :
    ListAdapter<PlaceItem, DestinationViewHolder>(PlaceDiffCallback) {
    /**
     * Mirror of the last submitted list; getDestinations, getOrigin and the delete-icon check read
     * it rather than currentList.
     */
    private var items = mutableListOf<PlaceItem>()

    var maxDestinationsCount = 0
        set(value) {
            if (field != value) {
                field = value
            }
        }

    // Drops any incoming AddDestination entry and appends one while more destinations are allowed.
    fun submitList(maxDestinationsCount: Int, list: List<PlaceItem>) {
        this.maxDestinationsCount = maxDestinationsCount
        items = list.filter { it !is PlaceItem.AddDestination }.toMutableList()
        // Example: max 3 and [Origin, A, B, AddDestination] gives [Origin, A, B] plus a new
        // AddDestination since 2 < 3; with three destinations no add row is appended.
        if (list.filterIsInstance<PlaceItem.Destination>().size < maxDestinationsCount)
            items.add(PlaceItem.AddDestination)
        super.submitList(items)
    }

    /**
     * Blocks the inherited entry point so the add-destination rule is always applied; the
     * adapter's own call goes through super.
     */
    override fun submitList(list: List<PlaceItem>?) {
        throw UnsupportedOperationException("Use the other submitList fun that contains maxDestinationsCount element")
    }

    fun getDestinations() =
        items.filterIsInstance<PlaceItem.Destination>().map { it.destinationPlace.location }

    /**
     * Expects the first item to be the origin; the !! throws if that item has no place.
     */
    fun getOrigin() = items[0].place!!.location

    override fun onBindViewHolder(holder: DestinationViewHolder, position: Int) {
        holder.setTitle(getItem(position))
        val view = holder.containerView
        val item = getItem(position)
        when (getItem(position)) {
            is PlaceItem.Origin -> {
                view.setDrawable(R.drawable.ic_origin_point)
                view.setToolsDrawable(null)
                view.setSafeOnClickListener { onOriginClickedListener() }
                view.setOnToolsClickListener {
                    item.place?.let { place -> onDeleteClickListener(place) }
                    submitList(
                        maxDestinationsCount,
                        currentList.filter { place -> place != item }.toMutableList())
                }
            }
            is PlaceItem.Destination -> {
                view.setDrawable(R.drawable.ic_destination_point)
                // Counted from items: with one destination the row gets no delete icon, with two
                // or more it gets one.
                val destinationsSize = items.filterIsInstance<PlaceItem.Destination>().size
                view.setToolsDrawable(
                    if (destinationsSize > 1)
                        R.drawable.ic_delete
                    else null
                )
                view.setSafeOnClickListener {
                    item.place?.let { place -> onDestinationClickListener(place) }
                }
                view.setOnToolsClickListener {
                    // Removes every entry equal to this one by data-class equality, then notifies
                    // the caller; submitList re-adds the add-destination row if the count drops
                    // below the maximum.
                    submitList(
                        maxDestinationsCount,
                        currentList.filter { place -> place != item }.toMutableList()
                    )
                    item.place?.let { place -> onDeleteClickListener(place) }
                }
            }
            is PlaceItem.AddDestination -> {
                view.setDrawable(null)
                view.setToolsDrawable(R.drawable.ic_plus)
                view.setTitleColor(view.context.getColorFromTheme(colorPrimary))
                view.setSafeOnClickListener { onAddDestinationClickListener() }
                view.setOnToolsClickListener { onAddDestinationClickListener() }
            }
        }
        // The last row gets no bottom margin and every other row gets 8dp.
        if (position == itemCount - 1) {
            holder.setBottomMargin(0)
        } else {
            holder.setBottomMargin(getDp(8))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationViewHolder {
        return DestinationViewHolder(FavoriteButtonView(parent.context))
    }

    object PlaceDiffCallback : DiffUtil.ItemCallback<PlaceItem>() {
        /**
         * Identity comparison: items carried over from currentList keep their references and
         * match, and AddDestination is a single object so it matches across submits.
         */
        override fun areItemsTheSame(oldItem: PlaceItem, newItem: PlaceItem) =
            oldItem === newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PlaceItem, newItem: PlaceItem) =
            oldItem == newItem
    }
}
