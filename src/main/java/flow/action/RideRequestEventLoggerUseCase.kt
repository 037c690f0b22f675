/*
 * Logs the ride request analytics event for a ride, tagged with the current user's id.
 */
package flow.action

import analytics2.log
import app.analytics3.rideRequestEvent
import app.usecase.GetCurrentUserId
import taxi.tap30.passenger.domain.entity.Ride

class RideRequestEventLoggerUseCase(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute(ride: Ride) {
        log(rideRequestEvent(ride, getUserIdUseCase.execute()))
    }
}
