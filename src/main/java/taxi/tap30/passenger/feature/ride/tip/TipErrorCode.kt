package taxi.tap30.passenger.feature.ride.tip

/**
 * The server's error codes for a tip that the passenger can correct; matched by name. The code
 * names no value.
 */
enum class TipErrorCode
