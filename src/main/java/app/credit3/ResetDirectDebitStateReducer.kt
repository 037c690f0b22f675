/*
 * Reducer that puts payment back to Loading and leaves other fields untouched.
 */
package app.credit3

import app.credit3.DebitCreditViewModel.State
import app.state.Loading

internal object ResetDirectDebitStateReducer : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(payment = Loading)
    }
}
