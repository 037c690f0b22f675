/*
 * Reducer wrapping any direct debit effect, not only NavigateToUrl, as a successful payment
 * result.
 */
package app.credit3

import app.credit3.DebitCreditViewModel.State
import app.state.Success

internal class SetNavigateToUrlReducer(private val effect: DirectDebitEffect) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(payment = Success(effect))
    }
}
