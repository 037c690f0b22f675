/*
 * Fetches the user's settlement once from the withdraw repository, returning a Result whose
 * success value may be null.
 */
package feature.profitablecredit.withdraw

import invest.withdraw.domain.model.UserSettlement
import invest.withdraw.domain.repository.InvestWithdrawRepository

class GetUserSettlementUseCase(
    private val investWithdrawRepository: InvestWithdrawRepository
) {
    suspend fun execute(): Result<UserSettlement?> {
        return investWithdrawRepository.userSettlement()
    }
}
