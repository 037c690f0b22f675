/*
 * Suspend entry point, callable only from a coroutine, that tells ProfitViewModel the credit page
 * was opened.
 */
package app.profit.screens

import app.profit.viewmodel.ProfitViewModel

suspend fun CreditPageOpenedCoroutine(
    viewModel: ProfitViewModel
) {
    viewModel.creditPageOpened()
}
