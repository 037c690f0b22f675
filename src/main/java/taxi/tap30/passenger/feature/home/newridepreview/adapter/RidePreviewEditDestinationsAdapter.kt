/*
 * Keeps two lists. places is the caller's list with any add row stripped, and items is what the
 * RecyclerView shows: places, plus one add row while the destination count is below
 * destinationsLimit. submitList and each removal rebuild items from places. The origin and
 * destinations properties read places, so they reflect removals made in the list.
 */
package taxi.tap30.passenger.feature.home.newridepreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.garnorel.PlaceItem
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.home.R

/**
 * The places of the ride preview being edited: the origin, the destinations (each removable while more than one is
 * left) and, below the service's destination limit, a row to add one. [origin] and [destinations] are the places as
 * edited.
 */
class RidePreviewEditDestinationsAdapter(
    private val onAddDestinationClicked: () -> Unit,
    private val onDestinationRemoved: (Place) -> Unit,
    private val onDestinationClicked: (Place) -> Unit,
    private val onOriginClicked: () -> Unit,
) : RecyclerView.Adapter<RidePreviewEditDestinationsAdapter.ViewHolder>() {
    /**
     * This is used until submitList sets the limit. With 1, a single destination hides the add
     * row.
     */
    private var destinationsLimit = 1
    private var places: List<PlaceItem> = emptyList()
    /**
     * Rebuilt only in updateItems; getItemCount and onBindViewHolder read it.
     */
    private var items: List<PlaceItem> = emptyList()

    /**
     * first() throws NoSuchElementException if places holds no Origin, for example before any
     * submitList call.
     */
    val origin: Coordinates
        get() = places.filterIsInstance<PlaceItem.Origin>().first().originPlace.location

    val destinations: List<Coordinates>
        get() = places.filterIsInstance<PlaceItem.Destination>().map { it.destinationPlace.location }

    fun submitList(destinationsLimit: Int, places: List<PlaceItem>) {
        this.destinationsLimit = destinationsLimit
        // An add row in the input is dropped, so it can never appear twice; updateItems decides
        // whether to add it back.
        this.places = places.filter { it !is PlaceItem.AddDestination }
        updateItems()
    }

    private fun updateItems() {
        val destinationCount = places.count { it is PlaceItem.Destination }
        // For example, with a limit of 3, two destinations give places plus an add row, while
        // three destinations give places alone.
        items = if (destinationCount < destinationsLimit) places + PlaceItem.AddDestination else places
        // A full rebind is needed because one removal changes every destination's remove-button
        // visibility, not just one row.
        notifyDataSetChanged()
    }

    private fun remove(item: PlaceItem.Destination) {
        // List minus drops the first element equal to item; the list is updated before the
        // callback, so the destinations property already excludes it.
        places = places - item
        updateItems()
        onDestinationRemoved(item.destinationPlace)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ride_preview_edit_destination, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (val item = items[position]) {
            is PlaceItem.Origin -> {
                holder.title.text = item.originPlace.shortAddress
                holder.remove.visibility = View.GONE
                holder.itemView.setOnClickListener { onOriginClicked() }
            }
            is PlaceItem.Destination -> {
                holder.title.text = item.destinationPlace.shortAddress
                // The remove button is counted from places: with one destination it is hidden, so
                // the last destination cannot be removed.
                holder.remove.visibility = if (places.count { it is PlaceItem.Destination } > 1) View.VISIBLE else View.GONE
                holder.remove.setOnClickListener { remove(item) }
                holder.itemView.setOnClickListener { onDestinationClicked(item.destinationPlace) }
            }
            // AddDestination is matched by equality, as a single object, rather than with an is
            // check.
            PlaceItem.AddDestination -> {
                holder.title.text = context.getString(R.string.add_destination)
                holder.remove.visibility = View.GONE
                holder.itemView.setOnClickListener { onAddDestinationClicked() }
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * !! makes a layout without this id fail when the holder is created rather than later,
         * during binding.
         */
        val title: TextView = view.findViewById<TextView>(R.id.editDestinationItemTitle)!!
        val remove: ImageView = view.findViewById<ImageView>(R.id.editDestinationItemRemove)!!
    }
}
