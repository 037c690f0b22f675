/*
 * A single switch saying whether rating during the ride is enabled.
 */
package taxi.tap30.passenger.domain.entity

data class InRideRatingConfig(val enable: Boolean)
