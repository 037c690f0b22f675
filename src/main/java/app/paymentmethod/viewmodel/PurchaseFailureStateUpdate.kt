/*
 * Builds a state reducer for a failed purchase that stores the throwable together with the view
 * model's parsed form of it as the change-payment status.
 */
package app.paymentmethod.viewmodel

import app.state.Fail

class PurchaseFailureStateUpdate(
    private val e: Throwable,
    private val viewModel: ChangePaymentViewModel,
) : (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
    override fun invoke(state: ChangePaymentViewModel.State): ChangePaymentViewModel.State {
        return state.copy(
            changePaymentStatus = Fail(e, viewModel.errorParser.parse(e))
        )
    }
}
