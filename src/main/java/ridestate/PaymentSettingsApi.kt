package ridestate

import taxi.tap30.passenger.domain.entity.Ride

/**
 * Replaces the current ride; null means the passenger has no ride.
 */
interface PaymentSettingsApi {
    fun setRide(ride: Ride?)
}
