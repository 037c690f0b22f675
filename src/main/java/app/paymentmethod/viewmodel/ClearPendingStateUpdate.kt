package app.paymentmethod.viewmodel

import app.state.EmptyState

/**
 * Resets the change-payment status to EmptyState and leaves every other field unchanged.
 */
object ClearPendingStateUpdate : (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
    override fun invoke(state: ChangePaymentViewModel.State): ChangePaymentViewModel.State {
        return state.copy(
            changePaymentStatus = EmptyState
        )
    }
}
