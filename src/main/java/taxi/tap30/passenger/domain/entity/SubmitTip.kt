package taxi.tap30.passenger.domain.entity

/**
 * A tip to give the driver of rideId; a null amount asks for the tip later (after rating).
 */
data class SubmitTip(
    val amount: Int?,
    val rideId: RideId
)
