/*
 * Combines a ride status and a Long price with an uncertain price and a driver arrival estimation,
 * both of which may be null.
 */
package activity.widget

import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.UncertainPrice

data class ActivityWidgetRideStatus(
    val rideStatus: RideStatus,
    val uncertainPrice: UncertainPrice?,
    val price: Long,
    val driverArrivalEstimation: Int?
)
