package taxi.tap30.passenger.domain.entity

/** The service's price changed since the preview; [newRideRequest] asks for the ride at the new price. */
data class PriceChangeError(
    val oldPrice: Long,
    val newPrice: Long,
    val currency: String,
    val newRideRequest: TokenizedRequestRideRequestDto
) : Exception()
