package app.credit.di

import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentExecutor
import payment2.PaymentSettingAction

internal class DirectDebitViewModel(
    private val directDebitMessageReceivedUseCase: PaymentExecutor,
    private val fetchPaymentSettingUseCase: PaymentSettingAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<DirectDebitViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    fun onDirectDebitMessageReceived(
        isSuccess: Boolean,
        errorMessage: String?,
    ) {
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
