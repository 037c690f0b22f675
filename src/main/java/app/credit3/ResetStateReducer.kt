package app.credit3

import app.credit3.DebitCreditViewModel.State

internal object ResetStateReducer : (State) -> State {
    override fun invoke(state: State): State {
        // Starts over from the initial state: payment, credit, ride info and the rest are cleared.
        return State()
    }
}
