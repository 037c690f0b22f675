package taxi.tap30.passenger.domain.entity

/**
 * availableFrom and availableUntil are minutes; cancellationFee is null when none is charged.
 */
data class PreBookingConfig(
    val enable: Boolean,
    val noticeSince: Int,
    val availableFrom: Int,
    val availableUntil: Int,
    val cancellationFee: Long?
)
