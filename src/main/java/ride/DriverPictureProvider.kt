/*
 * Fetches a ride's driver profile picture from the repository as a string, suspending until it is
 * loaded.
 */
package ride

import passenger.api.RideApi2

import taxi.tap30.passenger.domain.entity.RideId

class DriverPictureProvider(
    private val rideRepository: RideApi2
) {

    suspend fun getDriverPicture(rideId: RideId): String {
        return rideRepository.getDriverProfilePicture(rideId)
    }
}
