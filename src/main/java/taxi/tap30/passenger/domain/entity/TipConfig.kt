/*
 * A tipping switch and a minimum NPS value.
 */
package taxi.tap30.passenger.domain.entity

data class TipConfig(val enabled: Boolean, val minimumNps: Int)
