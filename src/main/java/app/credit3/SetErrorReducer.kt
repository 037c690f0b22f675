/*
 * Reducer marking payment as failed, keeping both the raw error and the view model's parsed form
 * of it.
 */
package app.credit3

import app.credit3.DebitCreditViewModel.State
import app.state.Fail

internal class SetErrorReducer(private val error: Throwable, private val viewModel: DebitCreditViewModel) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(payment = Fail(error, viewModel.errorParser.parse(error)))
    }
}
