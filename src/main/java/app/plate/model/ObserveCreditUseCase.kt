/*
 * Exposes the credit StateFlow of CreditStatusRepository, read through to the repository on every
 * access.
 */
package app.plate.model

import kotlinx.coroutines.flow.StateFlow

class ObserveCreditUseCase(private val creditStatusRepository: CreditStatusRepository) {
    val creditStatusFlow: StateFlow<CreditLoadState>
        get() = creditStatusRepository.creditStatusFlow
}
