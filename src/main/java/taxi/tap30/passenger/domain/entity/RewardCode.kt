package taxi.tap30.passenger.domain.entity

/**
 * A voucher code the passenger types in to redeem.
 */
@JvmInline
value class RewardCode(val code: String)
