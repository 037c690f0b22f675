/*
 * Converts a WithdrawResponseDto into a domain WithdrawResult, passing amount, message, then
 * payment type.
 */
package app.withdraw

import invest.withdraw.domain.model.WithdrawResult

fun WithdrawResponseDto.toDomainResult(): WithdrawResult {
    return WithdrawResult(amount, message, paymentType)
}
