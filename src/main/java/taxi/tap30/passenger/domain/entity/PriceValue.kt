package taxi.tap30.passenger.domain.entity

/** An amount of money with its currency. */
data class PriceValue(
    val amount: Long,
    val currency: String,
)
