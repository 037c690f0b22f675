/*
 * Sets the ride's extra info, which may be passed as null.
 */
package ridestate

import taxi.tap30.passenger.domain.entity.RideExtraInfo

interface GatewayStorage {
    fun setRideExtraInfo(info: RideExtraInfo?)
}
