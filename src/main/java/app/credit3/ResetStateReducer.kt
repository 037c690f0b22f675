package app.credit3

import app.credit3.DebitCreditViewModel.State

internal object ResetStateReducer : (State) -> State {
    override fun invoke(state: State): State {
        // Returns an equal copy of the state with every field unchanged.
        return state.copy()
    }
}
