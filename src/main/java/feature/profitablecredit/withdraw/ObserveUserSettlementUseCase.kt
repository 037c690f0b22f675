/*
 * Exposes the repository's userSettlement StateFlow directly, so collectors see the latest
 * settlement, or null, and every later value it emits.
 */
package feature.profitablecredit.withdraw

import invest.withdraw.domain.model.UserSettlement
import invest.withdraw.domain.repository.InvestWithdrawRepository
import kotlinx.coroutines.flow.StateFlow

class ObserveUserSettlementUseCase(
    private val investWithdrawRepository: InvestWithdrawRepository
) {
    fun execute(): StateFlow<UserSettlement?> {
        return investWithdrawRepository.userSettlement
    }
}
