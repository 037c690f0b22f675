/*
 * Serves location-address lookups by asking the smart location API for destination info at the
 * given coordinates and returning that place unchanged.
 */
package app.search.domain

import app.locationmap.GetLocationAddressUseCase
import passenger.api.SmartLocationApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class DestinationInfoProvider(private val locationRepository: SmartLocationApi) :
    GetLocationAddressUseCase {
    override suspend fun execute(coordinates: Coordinates): Place {
        return locationRepository.getDestinationInfo(coordinates)
    }

}
