/*
 * Penalty policy text, the individual penalty records and an overall amount.
 */
package taxi.tap30.passenger.domain.entity

data class Penalty(
    val policyText: String,
    val records: List<PenaltyRecord>,
    val amount: Long
)
