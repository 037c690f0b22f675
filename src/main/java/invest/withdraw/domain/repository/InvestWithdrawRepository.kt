/*
 * Contract for the payout card and withdrawals; the suspending calls return a Result holding
 * either a value or a failure.
 */
package invest.withdraw.domain.repository

import invest.withdraw.domain.model.UserSettlement
import invest.withdraw.domain.model.WithdrawResult
import kotlinx.coroutines.flow.StateFlow

interface InvestWithdrawRepository {
    val userSettlement: StateFlow<UserSettlement?>
    /**
     * Takes only the card number; the returned settlement carries the rest.
     */
    suspend fun setUserSettlement(cardNumber: String): Result<UserSettlement>
    suspend fun userSettlement(): Result<UserSettlement?>
    suspend fun withdraw(amount: Long): Result<WithdrawResult>
}
