/*
 * Submits a withdraw request by passing the settlement string to UpdateUserSettlementUseCase and
 * returning its Result unchanged.
 */
package feature.profitablecredit.withdraw

import invest.withdraw.domain.model.UserSettlement

class RequestWithdrawUseCase(
    private val updateUserSettlementUseCase: UpdateUserSettlementUseCase
) {
    suspend fun execute(
        amount: Long,
        settlement: String
    ): Result<UserSettlement> {
        return updateUserSettlementUseCase.execute(settlement)
    }
}
