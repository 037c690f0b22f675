/*
 * Loads the details of one order into observable state as soon as the view model is built. A fetch
 * first marks the details as in flight, then runs the use case on the IO dispatcher, and finally
 * records either the loaded result or the error in the same state.
 */
package app.order.ui

import app.flow.CoroutineDispatcherProvider
import app.order.GetOrderDetailsUseCase
import app.order.OrderDetails
import app.update.Async
import app.update.Failed
import app.update.InFlight
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderDetailsViewModel(
    private val orderID: String,
    private val getOrderDetails: GetOrderDetailsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StateViewModel<OrderDetailsViewModel.State>(
        State(),
        coroutineDispatcherProvider
    ) {

    /**
     * The fetch starts during construction, so the view leaves Uninitialized before any caller
     * acts.
     */
    init {
        fetchOrderDetails()
    }

    data class State(
        val orderDetails: Async<OrderDetails> = Uninitialized,
        val cancelOrderStatus: Async<Unit> = Uninitialized
    )


    fun fetchOrderDetails() {
        // Return early if fetching details is already in progress
        if (currentState.orderDetails is InFlight) {
            // After a Loaded or Failed result, a later call passes this check and starts a fresh
            // fetch.
            return
        }

        this.launch {
            applyState {
                copy(orderDetails = InFlight)
            }

            // runCatching also traps coroutine cancellation, which is why the error branch below
            // rethrows it.
            val orderDetailsResult = runCatching {
                withContext(ioDispatcher()) {
                    getOrderDetails(orderID)
                }
            }

            if (orderDetailsResult.isSuccess) {
                applyState {
                    copy(orderDetails = Loaded(orderDetailsResult.getOrThrow()))
                }
            }

            orderDetailsResult.exceptionOrNull()?.let { error ->
                if (error is CancellationException) throw error
                applyState {
                    copy(orderDetails = Failed(error))
                }
            }
        }


    }


}
