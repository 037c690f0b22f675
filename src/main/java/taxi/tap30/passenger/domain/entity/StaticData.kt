/*
 * Immutable bundle of a call center number, server time and URL string.
 */
package taxi.tap30.passenger.domain.entity

data class StaticData(
    val callCenterNumber: String,
    val serverTime: Long,
    val tavanyabUrl: String
)
