/*
 * Collector callback that writes each received profit status into the view model's state through
 * SetProfitViewStateAction.
 */
package app.profit.viewmodel

import app.credit.ProfitStatus

class ProfitViewStateObserver(
    private val viewModel: ProfitViewModel
) : (ProfitStatus) -> Unit {

    override fun invoke(profitStatus: ProfitStatus) {
        viewModel.applyState(
            SetProfitViewStateAction(
                profitViewState = profitStatus
            )
        )
    }
}
