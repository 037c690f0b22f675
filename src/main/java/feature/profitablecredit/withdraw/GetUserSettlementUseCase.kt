package feature.profitablecredit.withdraw

import feature.profitablecredit.withdraw.model.UserSettlement
import feature.profitablecredit.withdraw.repository.InvestWithdrawRepository

class GetUserSettlementUseCase(
    private val investWithdrawRepository: InvestWithdrawRepository
) {
    /**
     * Success and failure both come back inside the returned Result.
     */
    suspend fun execute(): Result<UserSettlement> {
        return investWithdrawRepository.userSettlement()
    }
}
