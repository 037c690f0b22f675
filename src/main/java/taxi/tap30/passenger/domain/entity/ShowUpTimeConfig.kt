package taxi.tap30.passenger.domain.entity

/**
 * Timers are in seconds since the driver arrived.
 */
data class ShowUpTimeConfig(
    val enable: Boolean,
    val timerStart: Int,
    val timerAlert: Int,
    val timerThreshold: Int
)
