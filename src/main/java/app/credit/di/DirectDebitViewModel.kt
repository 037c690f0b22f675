/*
 * Handles the result of a direct-debit flow. The outcome goes straight to PaymentExecutor, then a
 * coroutine refreshes the payment setting on the IO dispatcher. The view model holds an empty
 * State, so it exposes no screen data.
 */
package app.credit.di

import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentExecutor
import payment2.Action

internal class DirectDebitViewModel(
    private val directDebitMessageReceivedUseCase: PaymentExecutor,
    private val fetchPaymentSettingUseCase: Action,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<DirectDebitViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider,
) {

    fun onDirectDebitMessageReceived(
        isSuccess: Boolean,
        errorMessage: String?,
    ) {
        // Runs on the calling thread before the launch, so the result is passed on before the
        // refresh begins.
        directDebitMessageReceivedUseCase.execute(isSuccess, errorMessage)
        launch {
            withContext(ioDispatcher()) {
                // Refreshes the payment setting; failures are ignored.
                runCatching { fetchPaymentSettingUseCase.execute() }
            }
        }
    }

    class State
}
