/*
 * Forwards a ride's driver-proximity reading to the server by passing both values unchanged to
 * RideApi2's sendDriverProximity, suspending until it returns.
 */
package app.ride.proximity2

import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.RideId

class SendDriverProximityToServerUseCase(
     private val rideRepository: RideApi2,
) {
    suspend fun execute(rideId: RideId, proximity: DriverProximity) {
        rideRepository.sendDriverProximity(rideId, proximity)
    }
}
