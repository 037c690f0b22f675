/*
 * No-argument callback that calls clearErrors on the held view model whenever it is invoked.
 */
package app.profit.screens

import app.credit3.DebitCreditViewModel

class ClearErrorsOnRetryAction(
    private val viewModel: DebitCreditViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.clearErrors()
    }
}
