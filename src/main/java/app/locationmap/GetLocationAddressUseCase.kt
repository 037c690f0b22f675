package app.locationmap

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * Finds the address (place) at a point on the map.
 */
interface GetLocationAddressUseCase {
    suspend fun execute(coordinates: Coordinates): Place
}
