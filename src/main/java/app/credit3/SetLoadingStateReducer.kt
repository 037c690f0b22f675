/*
 * Reducer setting payment to Loading; all other state fields are copied unchanged.
 */
package app.credit3

import app.credit3.DebitCreditViewModel.State
import app.state.Loading

internal object SetLoadingStateReducer : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(payment = Loading)
    }
}
