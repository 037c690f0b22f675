/*
 * A single switch saying whether ride suggestions are enabled.
 */
package taxi.tap30.passenger.domain.entity

data class RideSuggestionConfig(val enabled: Boolean)
