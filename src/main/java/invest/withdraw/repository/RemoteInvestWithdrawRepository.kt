/*
 * Reads and updates a user's settlement card through the withdraw API and submits withdrawals,
 * returning Kotlin Result values. Successful settlement reads and writes also push their value
 * into the shared userSettlement state flow, so observers see the latest card without calling
 * again. Withdraw results are neither cached nor error-mapped.
 */
package invest.withdraw.repository

import app.api.errors.ErrorMapper
import app.withdraw.SetUserSettlementRequestDto
import app.withdraw.WithdrawRequestDto
import app.withdraw.toDomainResult
import invest.withdraw.domain.model.UserSettlement
import invest.withdraw.domain.model.WithdrawError
import invest.withdraw.domain.model.WithdrawResult
import invest.withdraw.domain.repository.InvestWithdrawRepository
import kotlinx.coroutines.flow.MutableStateFlow
import taxi.tapsi.passenger.feature.profitablecredit.main.withdraw.repository.remote.api.InvestWithdrawAPI

class RemoteInvestWithdrawRepository(
    private val withdrawAPI: InvestWithdrawAPI,
    private val serverExceptionMapper: ErrorMapper
) : InvestWithdrawRepository {

    /**
     * Starts null and changes only when a settlement call succeeds with a non-null settlement;
     * withdraw never touches it.
     */
    override val userSettlement = MutableStateFlow<UserSettlement?>(null)

    override suspend fun setUserSettlement(cardNumber: String): Result<UserSettlement> {
        return withdrawAPI.setUserSettlement(SetUserSettlementRequestDto(cardNumber))!!
            .map { it.data.userSettlement!! }
            .also { it.getOrNull()?.let { userSettlement.value = it } }
            .let { result ->
                // Server errors are mapped, with a card mismatch turned into a WithdrawError
                if (result.isFailure) {
                    // exceptionOrNull is non-null in this branch because isFailure was checked
                    // just above.
                    val error = result.exceptionOrNull()!!
                    // The mapper gets the original error plus a table keyed by error code name;
                    // for a card mismatch it builds a WithdrawError from the server message and
                    // the original error.
                    Result.failure(
                        serverExceptionMapper.execute(
                            error,
                            mapOf(
                                InvestWithdrawAPI.ErrorCodes.MOBILE_CARD_DOES_NOT_MATCH.name to { message: String? ->
                                    WithdrawError(message, error)
                                }
                            )
                        )
                    )
                } else {
                    // Success passes through unchanged; the state flow was already updated in the
                    // also step.
                    result
                }
            }
    }

    override suspend fun userSettlement(): Result<UserSettlement?> {
        // A successful response with no settlement returns success(null) and leaves the flow's
        // last value in place, since getOrNull gives null there.
        return withdrawAPI.userSettlement()!!
            .map { it.data.userSettlement }
            .also { it.getOrNull()?.let { userSettlement.value = it } }
    }

    override suspend fun withdraw(amount: Long): Result<WithdrawResult> {
        // Failures are returned as the API gives them, without the mapping used by
        // setUserSettlement.
        return withdrawAPI.withdraw(WithdrawRequestDto(amount))!!.map { it.data.toDomainResult() }
    }
}
