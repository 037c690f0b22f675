/*
 * Exposes the credit store's credit flow as the repository's StateFlow. The getter reads the store
 * on each access, so store updates show up here.
 */
package credit2

import app.credit4.CreditStore
import app.plate.model.CreditLoadState
import app.plate.model.CreditStatusRepository
import kotlinx.coroutines.flow.StateFlow

class CreditStatusRepositoryImpl constructor(
    private val creditDataStore: CreditStore
) : CreditStatusRepository {
    override val creditStatusFlow: StateFlow<CreditLoadState>
        get() = creditDataStore.creditAndCurrencyFlow
}
