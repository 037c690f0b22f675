/*
 * Models the place list rows: origin and destination wrap a place, while the add-destination row
 * carries none.
 */
package app.garnorel

import taxi.tap30.passenger.domain.entity.Place

sealed class PlaceItem(val place: Place? = null) {
    data class Origin(val originPlace: Place) : PlaceItem(originPlace)
    data class Destination(val destinationPlace: Place) : PlaceItem(destinationPlace)
    object AddDestination : PlaceItem()
}
