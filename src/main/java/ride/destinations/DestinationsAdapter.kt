/*
 * Renders a route as a list whose first row is the origin and whose later rows are destinations.
 * Each row type has its own layout and binder, and both binders read `editable` and the shared
 * `items` list. Deleting a destination changes `items` and then refreshes the remaining rows, so
 * their numbering and delete icons are recomputed. `getOrigin` and `getDestinations` read the
 * current `items` back as coordinates.
 */
package ride.destinations

import android.view.View
import analytics2.log
import app.resources7.LayoutIds
import app.resources7.StringResources
import app.ui.binding2.DestinationItemBinding
import app.ui.binding2.OriginItemBinding
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import app.ui.input.gone
import app.ui.input.invisible
import app.ui.input.visible
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import evvomex.EvvoMexEvents.rideSettingDeleteDestination
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import clicks.setSafeOnClickListener

/**
 * Adapter for showing destinations on the list.
 *
 * @param onOriginClickedListener callback for clicking on the origin item.
 * @param onDestinationClickListener callback for clicking on a destination item.
 * @param onDeleteClickListener to be called when user wants to delete some destination.
 * @param editable destinations should have edit icon or not.
 */
class DestinationsAdapter(
    val onOriginClickedListener: () -> Unit,
    val onDestinationClickListener: (Place, Int) -> Unit,
    val onDeleteClickListener: (Int) -> Unit,
    private val editable: Boolean = true
) : ItemListAdapter<DestinationsAdapter.DestinationItem>() {

    /**
     * Registers one binder for each `DestinationItem` subtype.
     */
    init {
        addLayout(AdapterLayoutSpec(DestinationItem.Origin::class, LayoutIds.item_origin) { item, _ ->
            val viewBinding = taggedHolder { OriginItemBinding.bind(this) }

            viewBinding.itemOriginAddress.text = context.getString(
                StringResources.ride_setting_option_origin_destination_format,
                context.getString(StringResources.ride_setting_option_origin),
                item.originPlace.address
            )
            // When editable, clicking the bound view opens the origin editor through
            // `onOriginClickedListener`.
            if (editable) {
                viewBinding.itemOriginEdit.visibility = View.VISIBLE
                setSafeOnClickListener { onOriginClickedListener.invoke() }
            } else {
                viewBinding.itemOriginEdit.visibility = View.GONE
            }
        })

        addLayout(AdapterLayoutSpec(DestinationItem.Destination::class, LayoutIds.item_destination) { item, position ->
            val viewBinding = taggedHolder { DestinationItemBinding.bind(this) }

            if (editable) {
                viewBinding.itemDestinationEdit.visibility = View.VISIBLE
                setSafeOnClickListener {
                    onDestinationClickListener.invoke(item.destinationPlace, position)
                }

                // A size above 2 means the origin plus at least two destinations. For example,
                // with [origin, D1, D2] each destination shows delete, and the edit icon stays
                // invisible but keeps its space. With a single destination, only edit is shown, so
                // the last destination can't be removed.
                if (items.size > 2) {
                    viewBinding.itemDestinationEdit.invisible()
                    viewBinding.itemDestinationDelete.visible()
                } else {
                    viewBinding.itemDestinationEdit.visible()
                    viewBinding.itemDestinationDelete.gone()
                }

            } else {
                viewBinding.itemDestinationEdit.visibility = View.GONE
            }

            // Only destinations from the second one on get a number in their label
            val position2 =
                when {
                    // Positions 0 and 1 get no number. Position 2 appends its `toLocaleDigits`
                    // form and a space to the destination caption.
                    position < 2 -> null
                    else -> position
                }
            val positionText = position2?.let { position2.toLocaleDigits() + " " } ?: ""
            viewBinding.itemDestinationAddress.text =
                context.getString(
                    StringResources.ride_setting_option_origin_destination_format,
                    context.getString(StringResources.ride_setting_option_destination) + positionText,
                    item.destinationPlace.address
                )

            // The order of steps matters here. The item is removed and the caller is told its
            // position before the views are notified. Rows 1 to the end are then rebound so their
            // numbers and delete icons match the new size. For example, deleting D2 at position 2
            // from [O, D1, D2, D3] leaves size 3, so positions 1 and 2 are rebound and D3 now
            // shows 2.
            viewBinding.itemDestinationDelete.setSafeOnClickListener {
                log(rideSettingDeleteDestination)
                items.remove(item)
                onDeleteClickListener.invoke(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(1, items.size - 1)
            }
        })
    }

    /**
     * Returns list of destinations.
     */
    fun getDestinations(): List<Coordinates> = items.filterIsInstance(DestinationItem.Destination::class.java)
        .map { it.destinationPlace.location }

    /**
     * Returns the location of the origin.
     */
    fun getOrigin(): Coordinates = items.first().place.location

    /**
     * Wraps a `Place` and tags it as the origin or a destination row. `place` lets `getOrigin`
     * read the location from either subtype.
     */
    sealed class DestinationItem(val place: Place) {

        data class Origin(val originPlace: Place) : DestinationItem(originPlace)

        data class Destination(val destinationPlace: Place) : DestinationItem(destinationPlace)

    }
}
