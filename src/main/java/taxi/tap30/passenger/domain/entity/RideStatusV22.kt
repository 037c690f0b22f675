package taxi.tap30.passenger.domain.entity

/**
 * One poll of the ride: the ride, its shared-ride extra info, and the active safety and tip.
 */
data class RideStatusV22(
    val ride: Ride,
    val rideExtraInfo: RideExtraInfo,
    val safety: ActiveSafety?,
    val activeTip: ActiveTip?
)
