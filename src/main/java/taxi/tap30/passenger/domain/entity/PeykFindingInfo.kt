/*
 * Immutable snapshot of a driver search: addresses, price, progress and not-found flag.
 */
package taxi.tap30.passenger.domain.entity

data class PeykFindingInfo(
    val description: String,
    val originAddress: String,
    val destinationAddress: String,
    val ridePrice: Long,
    val progress: Float,
    val driverNotFound: Boolean
)
