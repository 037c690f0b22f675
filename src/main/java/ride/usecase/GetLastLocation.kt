/*
 * Returns the user's coordinates, taken from the value stored in shared preferences or, when
 * useLastLocation is false, from a fresh fetch copied into a new Coordinates with only latitude
 * and longitude.
 */
package ride.usecase

import app.location4.LocationSource
import taxi.tap30.passenger.domain.entity.Coordinates

class GetLastLocation(
    private val userLocationDataStore: LocationSource,
) {
    suspend fun execute(useLastLocation: Boolean): Coordinates {
        if (useLastLocation) {
            return userLocationDataStore.lastLocationFromSharedPref()
        } else {
            val newLastLocation = userLocationDataStore.fetchLocation()
            return Coordinates(
                latitude = newLastLocation.latitude,
                longitude = newLastLocation.longitude,
            )
        }
    }
}
