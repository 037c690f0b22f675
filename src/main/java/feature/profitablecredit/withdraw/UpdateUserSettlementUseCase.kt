package feature.profitablecredit.withdraw

import feature.profitablecredit.withdraw.model.UserSettlement
import feature.profitablecredit.withdraw.repository.InvestWithdrawRepository

class UpdateUserSettlementUseCase(
    private val investWithdrawRepository: InvestWithdrawRepository
) {
    /**
     * Returns the repository's Result for the given settlement, whether it succeeds or fails.
     */
    suspend fun execute(settlement: String): Result<UserSettlement> {
        return investWithdrawRepository.setUserSettlement(settlement)
    }
}
