package app.profile

/**
 * A service card's price texts: what the passenger pays, and the undiscounted price shown struck through (empty
 * when there is no discount).
 */
data class PriceShares(
    val passengerPrice: String,
    val totalPrice: String,
)
