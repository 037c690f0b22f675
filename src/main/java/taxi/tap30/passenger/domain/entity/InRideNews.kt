package taxi.tap30.passenger.domain.entity

/**
 * A news card shown during the ride; tapping it opens [linkUrl].
 */
data class InRideNews(
    val title: String,
    val description: String,
    val imageUrl: String,
    val linkText: String,
    val linkUrl: String
)
