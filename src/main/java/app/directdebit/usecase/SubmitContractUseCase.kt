/*
 * Submits a contract request to the repository and returns its result; unlike the update use
 * cases, no app config is read.
 */
package app.directdebit.usecase

import repository.DirectDebitRepository
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest

internal class SubmitContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
) {
    suspend fun execute(submitContractRequest: SubmitContractRequest) =
        directDebitRepository.submitContract(submitContractRequest)
}
