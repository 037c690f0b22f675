/*
 * State reducer that copies the profit state with a new non-null profit status and keeps the
 * current education value.
 */
package app.profit.viewmodel

import app.credit.ProfitStatus

class SetProfitViewStateAction(
    private val profitViewState: ProfitStatus
) : (ProfitViewModel.State) -> ProfitViewModel.State {

    override fun invoke(state: ProfitViewModel.State): ProfitViewModel.State {
        return state.copy(
            profitViewState = profitViewState
        )
    }
}
