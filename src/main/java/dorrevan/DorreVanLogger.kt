/*
 * Sends one analytics event per call, built from the current user id and the given ride's id and
 * passenger share.
 */
package dorrevan

import analytics2.AnalyticsEventFactory
import analytics2.log
import app.usecase.GetCurrentUserId
import taxi.tap30.passenger.domain.entity.Ride

class DorreVanLogger(private val getUserIdUseCase: GetCurrentUserId) {
    fun execute(ride : Ride) {
        log(
            AnalyticsEventFactory.urgentRequestEvent(
                userId = getUserIdUseCase.execute(),
                rideId = ride.id,
                passengerShare = ride.passengerShare
            )
        )
    }
}
