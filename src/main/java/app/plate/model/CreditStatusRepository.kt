package app.plate.model

import kotlinx.coroutines.flow.StateFlow

/**
 * The latest known credit of the user, as a flow.
 */
interface CreditStatusRepository {
    val creditStatusFlow: StateFlow<CreditLoadState>
}
