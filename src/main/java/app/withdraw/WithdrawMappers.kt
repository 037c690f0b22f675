package app.withdraw

import settlement.WithdrawResult

/**
 * Arguments are positional, so their order must match WithdrawResult's constructor.
 */
fun WithdrawResponseDto.toDomainResult(): WithdrawResult {
    return WithdrawResult(amount, message, paymentType)
}
