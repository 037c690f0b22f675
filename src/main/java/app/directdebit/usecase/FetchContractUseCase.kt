/*
 * Reads the current app config once and asks the repository for the contract using its
 * direct-debit section, falling back to DirectDebitState.Empty.
 */
package app.directdebit.usecase

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.first
import repository.DirectDebitRepository
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

internal class FetchContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigRepository,
) {
    suspend fun execute(): DirectDebitState {
        val appConfig = appConfigDataStore.appConfigFlow().first()
        // A config without a direct-debit section yields Empty without calling the repository, and
        // a null repository result also maps to Empty.
        val directDebitConfig = appConfig.directDebit ?: return DirectDebitState.Empty
        return directDebitRepository.getContract(directDebitConfig) ?: DirectDebitState.Empty
    }
}
