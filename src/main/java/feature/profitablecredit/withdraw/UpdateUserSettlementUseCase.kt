/*
 * Saves a settlement choice through the repository's setUserSettlement and returns its Result,
 * carrying a UserSettlement on success or the failure otherwise.
 */
package feature.profitablecredit.withdraw

import invest.withdraw.domain.model.UserSettlement
import invest.withdraw.domain.repository.InvestWithdrawRepository

class UpdateUserSettlementUseCase(
    private val investWithdrawRepository: InvestWithdrawRepository
) {
    suspend fun execute(settlement: String): Result<UserSettlement> {
        return investWithdrawRepository.setUserSettlement(settlement)
    }
}
