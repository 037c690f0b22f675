package app.credit3

import taxi.tap30.passenger.domain.entity.RideId

/**
 * The current ride as the credit page shows it: its price and the passenger's share of it.
 */
data class CreditRideData(
    val rideId: RideId,
    val price: Long,
    val passengerShare: Long
)
