/*
 * Whether auto-charge is on, with an optional upper threshold.
 */
package taxi.tap30.passenger.domain.entity

data class AutoCharge(
    val enable: Boolean,
    val upperBoundThreshold: Int?
)
