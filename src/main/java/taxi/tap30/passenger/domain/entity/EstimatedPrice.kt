package taxi.tap30.passenger.domain.entity

data class EstimatedPrice(
    val minPrice: Long,
    val maxPrice: Long
)
