package taxi.tap30.passenger.domain.entity

/**
 * Whether calls to the driver go through a masked number: offered ([available]), switched on by
 * the user ([enabled]) and in effect ([activated]).
 */
data class AnonymousCallSetting(
    val enabled: Boolean,
    val activated: Boolean,
    val available: Boolean
)
