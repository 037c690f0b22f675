package taxi.tap30.passenger.feature.block

/**
 * Why and how the passenger is blocked; no state means not blocked.
 */
data class BlockState(
    val hint: String?,
    val action: BlockAction
)
