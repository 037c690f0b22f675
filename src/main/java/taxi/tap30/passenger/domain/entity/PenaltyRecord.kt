/*
 * One penalty line: what it was charged for and how much.
 */
package taxi.tap30.passenger.domain.entity

data class PenaltyRecord(
    val amount: Long,
    val title: String
)
