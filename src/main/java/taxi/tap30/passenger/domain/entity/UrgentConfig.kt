/*
 * A single switch saying whether urgent rides are enabled.
 */
package taxi.tap30.passenger.domain.entity

data class UrgentConfig(val enable: Boolean)
