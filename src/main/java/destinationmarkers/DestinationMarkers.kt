/*
 * Builds one map label per destination, skipping the one being moved, and attaches the labels
 * inside a single map call. Labels are placed once, from the map projection at attach time.
 */
package destinationmarkers

import android.content.Context
import app.map.overlay.CustomViewHolder
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.text2.PersianNumerals
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

/**
 * Puts a numbered label on the map at each chosen destination but the one being moved
 * ([toBeDeletedCoordinates]), and returns the labels with their places so the caller can move and
 * detach them.
 */
fun addDestinationsMarker(
    context: Context,
    activeDestinationsCoordinates: List<Coordinates>,
    toBeDeletedCoordinates: Coordinates?,
    map: HomeMapState
): List<Pair<Coordinates, CustomViewHolder>> {
    // Computed from the full list, including the one being moved. So with two destinations and one
    // of them moving, the remaining one still gets a numbered title rather than the singular one.
    val multiple = activeDestinationsCoordinates.size > 1
    // The indices come from the full list before filtering, so the numbers keep their places. For
    // destinations A, B and C with B being moved, A is titled 1st and C 3rd. Every entry equal to
    // the moved coordinates is dropped, and a null drops none.
    val markers = activeDestinationsCoordinates.withIndex()
        .filter { it.value != toBeDeletedCoordinates }
        .map { (index, coordinates) ->
            val title = if (multiple) {
                context.getString(StringResources.destination_marker_title, PersianNumerals.getOrdinal(index + 1))
            } else {
                context.getString(StringResources.destination_marker_title_singular)
            }
            coordinates to CustomViewHolder(
                MapLocationLabelView.create(context, title, DrawableResources.ic_destination_marker, false, true)
            )
        }
    // Attaching and positioning happen in one map call. The projection turns each coordinate into
    // the screen point the label starts at.
    map.applyOnMap {
        markers.forEach { (coordinates, marker) ->
            attach(marker)
            (marker.customView as MapLocationLabelView).updatePosition(projectionHandler.toScreenLocation(coordinates.toLatLng()))
        }
    }
    return markers
}
