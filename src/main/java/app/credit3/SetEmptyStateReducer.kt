/*
 * Reducer clearing the preselected amount to zero and setting payment to Loading.
 */
package app.credit3

import app.credit3.DebitCreditViewModel.State
import app.state.Loading

internal object SetEmptyStateReducer : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(preDefinedSelectedAmount = 0, payment = Loading)
    }
}
