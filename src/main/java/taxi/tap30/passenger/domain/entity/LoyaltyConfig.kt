/*
 * A single switch saying whether the loyalty programme is enabled.
 */
package taxi.tap30.passenger.domain.entity

data class LoyaltyConfig(val enabled: Boolean)
