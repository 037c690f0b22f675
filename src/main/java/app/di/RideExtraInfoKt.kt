package app.di

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

/** A line (shared) ride shows its checkpoints, the other passengers' stops included. */
fun shouldShowRideExtraInfo(rideExtraInfo: RideExtraInfo, ride: Ride): Boolean =
    ride.serviceKey == ServiceCategoryType.LINE.name && rideExtraInfo.checkpoints.isNotEmpty()
