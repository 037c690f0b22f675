package bnpl

import paymentsetting.FetchPaymentSettingUseCase
import wallet.BnplRepository

class CancelBnplContract(
    private val bnplRepository: BnplRepository,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,
) {
    suspend fun invoke() {
        bnplRepository.cancelContract()
        // Settings are fetched after cancelling so they reflect the cancelled contract.
        fetchPaymentSettingUseCase.execute()
    }
}
