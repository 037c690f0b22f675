package app.paymentmethod.viewmodel

import app.state.Loading

/**
 * Resets the change-payment status to Loading and leaves every other field unchanged.
 */
object ClearPendingStateUpdate : (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
    override fun invoke(state: ChangePaymentViewModel.State): ChangePaymentViewModel.State {
        return state.copy(
            changePaymentStatus = Loading
        )
    }
}
