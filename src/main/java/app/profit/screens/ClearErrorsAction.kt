/*
 * No-argument callback that clears the errors held by a DebitCreditViewModel.
 */
package app.profit.screens

import app.credit3.DebitCreditViewModel

class ClearErrorsAction(
    private val viewModel: DebitCreditViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearErrors()
    }
}
