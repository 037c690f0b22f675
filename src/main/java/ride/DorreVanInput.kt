package ride

import taxi.tap30.passenger.domain.entity.RideId

/**
 * Input for SubmitDorreVanUseCase; the urgent request is keyed by rideId.
 */
data class DorreVanInput(
    val rideId: RideId,
    val priceChange: Long
)
