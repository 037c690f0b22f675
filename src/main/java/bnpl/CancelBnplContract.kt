/*
 * Cancels the BNPL contract and then reloads payment settings.
 */
package bnpl

import payment2.Action
import wallet.BnplRepository

class CancelBnplContract(
    private val bnplRepository: BnplRepository,
    private val fetchPaymentSettingUseCase: Action,
) {
    suspend operator fun invoke() {
        bnplRepository.cancelContract()
        // Runs only after the cancel call succeeds, because an exception from the cancel skips it.
        fetchPaymentSettingUseCase.execute()
    }
}
