/*
 * Withdraws an amount through the repository, then runs the injected action, and returns the
 * repository's result unchanged.
 */
package feature.profitablecredit.withdraw

import payment2.Action
import invest.withdraw.domain.model.WithdrawResult
import invest.withdraw.domain.repository.InvestWithdrawRepository

class WithdrawUseCase(
    private val investWithdrawRepository: InvestWithdrawRepository,
    private val fetchPaymentSettingUseCase: Action
) {

    suspend fun execute(amount: Long): Result<WithdrawResult> {
        val result = investWithdrawRepository.withdraw(amount)
        // Runs after every withdrawal attempt, success or failure, because the result is captured
        // first and never checked here.
        fetchPaymentSettingUseCase.execute()
        return result
    }
}
