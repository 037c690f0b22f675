/*
 * Holds the screen state for the extra payment methods and keeps it current by collecting the use
 * case's flow from construction onward. Each emitted value replaces moreMethods in the state
 * through applyState.
 */
package app.paymentmethod.viewmodel

import app.flow.CoroutineDispatcherProvider
import app.payment.MorePaymentMethods
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import payment.method.usecase.MorePaymentsMethodsFlowUseCase

class MorePaymentMethodsViewModel constructor(
    private val morePaymentsMethodsFlowUseCase: MorePaymentsMethodsFlowUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<MorePaymentMethodsViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider,
) {

    data class State(val moreMethods: MorePaymentMethods = MorePaymentMethods())

    init {
        /**
         * Starting collection in init means every instance observes at once. Each further call to
         * observeMorePayments launches another collector.
         */
        observeMorePayments()
    }

    fun observeMorePayments() {
        launch {
            // Collection stays on the IO dispatcher for as long as the flow keeps emitting.
            withContext(ioDispatcher()) {
                morePaymentsMethodsFlowUseCase.execute()
                    .collect { methods ->
                        applyState { copy(moreMethods = methods) }
                    }
            }
        }
    }
}
