/*
 * Sealed set of ride actions: a no-action object or two RideId-carrying variants.
 */
package app.resources7

import taxi.tap30.passenger.domain.entity.RideId

sealed class RideAction {
    object RideNone : RideAction()
    data class RateById(val rideId: RideId) : RideAction()
    data class UntippedRide(val rideId: RideId) : RideAction()
}
