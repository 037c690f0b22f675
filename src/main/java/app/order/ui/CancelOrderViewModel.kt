/*
 * Runs a single order cancellation and exposes its progress as an Async status in the view model's
 * state. cancelOrder ignores calls while a cancellation is InFlight. Otherwise it marks the status
 * InFlight, runs the use case on the IO dispatcher, then records Loaded or Failed.
 */
package app.order.ui

import app.flow.CoroutineDispatcherProvider
import app.order.CancelOrderUseCase
import app.update.Async
import app.update.Failed
import app.update.InFlight
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancelOrderViewModel(
    private val cancelOrderById: CancelOrderUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StateViewModel<CancelOrderViewModel.State>(CancelOrderViewModel.State(), coroutineDispatcherProvider) {

    fun cancelOrder(orderID: String) {
        // A cancellation is already in progress
        if (currentState.cancelOrderStatus is InFlight) return

        launch {
            applyState { copy(cancelOrderStatus = InFlight) }

            val cancellationStatusResult = runCatching {
                // runCatching turns any exception thrown by the use case into a failed Result, so
                // the status becomes Failed rather than the coroutine ending with InFlight left in
                // place.
                withContext(ioDispatcher()) { cancelOrderById(orderID) }
            }

            // A Result is either a success or a failure, so exactly one of this branch and the
            // next one runs.
            if (cancellationStatusResult.isSuccess) {
                applyState { copy(cancelOrderStatus = Loaded(Unit)) }
            }

            cancellationStatusResult.exceptionOrNull()?.let { throwable ->
                applyState { copy(cancelOrderStatus = Failed(throwable)) }
            }
        }
    }

    data class State(
        val cancelOrderStatus: Async<Unit> = Uninitialized,
    )
}
