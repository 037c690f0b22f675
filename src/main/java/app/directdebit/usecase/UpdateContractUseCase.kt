/*
 * Takes the first app config emitted and sends the update request to the repository together with
 * that config's direct-debit section, returning the repository's response.
 */
package app.directdebit.usecase

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.first
import repository.DirectDebitRepository

internal class UpdateContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigRepository,
) {
    suspend fun execute(updateContractRequest: taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest): taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse {
        // first() suspends until the config flow emits, then stops collecting, so later config
        // changes do not affect this call.
        val appConfig = appConfigDataStore.appConfigFlow().first()
        // A null direct-debit section makes !! throw NullPointerException before updateContract
        // runs.
        val directDebitConfig = appConfig.directDebit!!
        return directDebitRepository.updateContract(
            updateContractRequest,
            directDebitConfig = directDebitConfig,
        )
    }
}
