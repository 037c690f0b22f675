/*
 * Clears only the education field to null; every other state field is copied unchanged.
 */
package app.paymentmethod.viewmodel

object ResetStateUpdate : (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
    override fun invoke(state: ChangePaymentViewModel.State): ChangePaymentViewModel.State {
        return state.copy(education = null)
    }
}
