package taxi.tap30.passenger.feature.block

/**
 * What a blocked passenger can do: pay the debt in the app, or only call the call centre.
 */
enum class BlockAction {
    PAYMENT,
    DEFAULT
}
