/*
 * Pairs an eligibility flag with a registration flag, both plain Booleans.
 */
package taxi.tap30.passenger.domain.entity

data class BralaVexInfo(val isEligible: Boolean, val isRegistered: Boolean)
