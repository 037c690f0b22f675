/*
 * A single switch saying whether Google Play is enabled.
 */
package taxi.tap30.passenger.domain.entity

data class GooglePlayConfig(val enabled: Boolean)
