/*
 * Deletes the stored contract, then runs the injected Action; the Action runs only if
 * deleteContract returns without throwing.
 */
package app.directdebit.usecase

import payment2.Action
import repository.DirectDebitRepository

internal class DeleteContractStatusUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val fetchPaymentSettingUseCase: Action,
) {
    suspend fun execute() {
        directDebitRepository.deleteContract()
        fetchPaymentSettingUseCase.execute()
    }
}
