package taxi.tap30.passenger.domain.entity

/**
 * The passenger's pay-later contract: balance, threshold, debt and what is due.
 */
data class Contract(
    val recharge: Recharge,
    val balance: Long,
    val threshold: Long,
    val dueDate: String?,
    val debt: Long,
    val provider: String?,
    val penalty: Penalty?
)
