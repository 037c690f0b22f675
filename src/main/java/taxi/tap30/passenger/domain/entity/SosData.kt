package taxi.tap30.passenger.domain.entity

/**
 * Whether the SOS button is offered during a ride, and the numbers it may call.
 */
data class SosData(
    val enabled: Boolean,
    val numbers: List<String>
)
