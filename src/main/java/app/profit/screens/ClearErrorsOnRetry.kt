/*
 * No-argument callback that clears DebitCreditViewModel errors, the same call ClearErrorsAction
 * makes.
 */
package app.profit.screens

import app.credit3.DebitCreditViewModel

class ClearErrorsOnRetry(
    private val viewModel: DebitCreditViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearErrors()
    }
}
