package taxi.tap30.passenger.domain.entity

/**
 * The passenger's rewards after redeeming a voucher, and the server's message about it.
 */
data class RedeemVoucherData(
    val userRewards: List<UserReward>,
    val successMessage: String
)
