/*
 * Takes the first app config emitted, then asks the repository to enable or disable the contract
 * under that config's direct-debit section, returning its response.
 */
package app.directdebit.usecase

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.first
import repository.DirectDebitRepository

internal class UpdateContractStatusUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigRepository,
) {
    suspend fun execute(isEnabled: Boolean): taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse {
        val appConfig = appConfigDataStore.appConfigFlow().first()
        // Requires a direct-debit section; when it is null the !! throws NullPointerException and
        // the repository is never called.
        val directDebitConfig = appConfig.directDebit!!
        return directDebitRepository.updateContractStatus(
            isEnabled,
            directDebitConfig = directDebitConfig,
        )
    }
}
