/*
 * Outcome of a withdrawal: its amount, a message and its settlement frequency.
 */
package invest.withdraw.domain.model

data class WithdrawResult(
    val amount: Long,
    val message: String,
    val paymentType: UserSettlement.PaymentType,
)
