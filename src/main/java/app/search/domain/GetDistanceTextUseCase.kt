/*
 * Formats the distance from the user's last fetched location to a given coordinate as display
 * text.
 */
package app.search.domain

import app.location4.LocationSource
import app.util2.distanceTo
import app.util2.toDistanceFormat
import app.util2.toLatLng
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class GetDistanceTextUseCase(
    private val userLocationDataStore: LocationSource
) {

    fun execute(coordinate: Coordinates): String {
        // Before any location has been fetched, the result is an empty string instead of a
        // distance.
        return userLocationDataStore.lastFetchedLocation()?.toLatLng()?.let { userLatLng ->
            userLatLng.distanceTo(coordinate.toLatLng()).toDistanceFormat()
        } ?: ""
    }
}
