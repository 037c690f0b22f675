/*
 * Pairs a ride's id with its price as an immutable value.
 */
package dorrevan

import taxi.tap30.passenger.domain.entity.RideId

data class DorreVanInfo(
        val rideId : RideId,
        val dorreVanPrice : Long
)
