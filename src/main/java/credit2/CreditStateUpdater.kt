/*
 * Turns an Async credit result into updates on the credit store. A Loaded result is converted and
 * written to the store. InFlight sets the store to Loading, while Failed and Uninitialized write
 * nothing.
 */
package credit2

import app.credit4.CreditStore
import app.plate.model.CreditAndCurrency
import app.plate.model.CreditLoadState
import app.plate.model.toCreditAndCurrencyState
import app.update.Async
import app.update.Failed
import app.update.InFlight
import app.update.Loaded
import app.update.Uninitialized

class CreditStateUpdater(
    private val creditDataStore: CreditStore
) {

    operator fun invoke(
        newState: Async<CreditAndCurrency>
    ) {
        // Since Failed writes nothing, the store keeps whatever credit state it last held.
        when (newState) {
            is Failed -> {
            }
            is Loaded -> {
                creditDataStore.updateCredit(
                    newState.data.toCreditAndCurrencyState()
                )
            }
            // InFlight puts the store into Loading instead of clearing the credit.
            InFlight -> {
                creditDataStore.updateCredit(
                    CreditLoadState.Loading
                )
            }
            Uninitialized -> {
            }
        }
    }
}
