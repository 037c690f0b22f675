/*
 * Reducer storing the given ride credit data as a successful rideInfo; other fields keep their
 * values.
 */
package app.credit3

import app.credit3.DebitCreditViewModel.State
import app.state.Success

internal class SetCreditDataReducer(private val creditData: CreditRideData) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(rideInfo = Success(creditData))
    }
}
