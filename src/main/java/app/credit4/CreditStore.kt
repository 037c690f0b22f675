/*
 * Keeps the latest credit load state in a StateFlow. updateCredit replaces that value, and
 * collectors of creditAndCurrencyFlow see each new state.
 */
package app.credit4

import app.plate.model.CreditLoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CreditStore {

    /**
     * The state is Failed until updateCredit is first called.
     */
    private val creditState = MutableStateFlow<CreditLoadState>(CreditLoadState.Failed)

    val creditAndCurrencyFlow: StateFlow<CreditLoadState> = creditState


    fun updateCredit(creditAndCurrency: CreditLoadState){
        creditState.value = creditAndCurrency
    }

}
