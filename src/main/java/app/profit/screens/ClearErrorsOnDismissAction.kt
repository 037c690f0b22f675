/*
 * No-argument callback that calls clearErrors on the held view model each time it is invoked.
 */
package app.profit.screens

import app.credit3.DebitCreditViewModel

class ClearErrorsOnDismissAction(
    private val viewModel: DebitCreditViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearErrors()
    }
}
