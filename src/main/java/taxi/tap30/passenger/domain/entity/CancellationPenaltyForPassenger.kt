/*
 * A cancellation fee shown to the passenger, with its title, amount, text and an optional
 * explanation link.
 */
package taxi.tap30.passenger.domain.entity

data class CancellationPenaltyForPassenger(
    val title: String,
    val amount: Long,
    val text: String,
    val whyShouldPayPenaltyUrl: String?
)
