package invest.withdraw.domain.model

/**
 * A withdrawal the passenger asked for, with the card it goes to, awaiting confirmation.
 */
data class WithdrawRequest(
    val amount: Long,
    val userSettlement: UserSettlement,
)
