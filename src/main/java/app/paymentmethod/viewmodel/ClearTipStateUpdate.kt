/*
 * Resets only the tip payment status to Loading, copying every other field of the change-payment
 * state unchanged.
 */
package app.paymentmethod.viewmodel

import app.state.Loading

object ClearTipStateUpdate : (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
    override fun invoke(state: ChangePaymentViewModel.State): ChangePaymentViewModel.State {
        return state.copy(tipPayStatus = Loading)
    }
}
