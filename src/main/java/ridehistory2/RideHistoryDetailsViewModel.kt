/*
 * Loads the detail of a single ride into screen state and sends that ride's receipt on request.
 * Both paths run their use case on the io dispatcher inside runCatching, then turn the result into
 * Success or into Fail carrying the throwable and its parsed form. The detail result goes through
 * applyState into State, and the first load starts on creation. The receipt result is published
 * separately through a one-shot event LiveData.
 */
package ridehistory2

import androidx.lifecycle.LiveData
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.usecase.GetRideReceipt
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId

class RideHistoryDetailsViewModel(
    private val detailUseCase: GetRideHistoryDetailsUseCase,
    private val receiptService: GetRideReceipt,
    dispatcherProvider: CoroutineDispatcherProvider,
    private val errorParser: DefaultErrorParser,
    private val rideId: RideId,
) : InitialStateViewModel<RideHistoryDetailsViewModel.State>(State(), dispatcherProvider) {

    /**
     * Starts the first load here, so the state leaves IdleState without any call from the screen.
     */
    override fun onCreate() {
        super.onCreate()
        loadRideHistoryDetail()
    }

    /**
     * Public so the screen can call it again as a retry; each call launches a new coroutine, and
     * if two overlap, whichever finishes last decides the state.
     */
    fun loadRideHistoryDetail() {
        // Resetting to Loading first means a retry shows loading again instead of the previous
        // result or error.
        applyState { it.copy(rideHistory = Loading) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    detailUseCase.execute(rideId.id)
                }
            }.apply {
                onSuccess {
                    applyState { state ->
                        state.copy(rideHistory = Success(it))
                    }
                }
                // Fail keeps both the raw throwable and the parser's result, so the screen can use
                // either.
                onFailure {
                    it.printStackTrace()
                    applyState { state ->
                        state.copy(rideHistory = Fail(it, errorParser.parse(it)))
                    }
                }
            }
        }
    }

    data class State(
        val rideHistory: Resource<RideHistoryDetail> = IdleState
    )

    /**
     * Receipt progress is kept outside State, so it is delivered as an event rather than kept as
     * part of the screen's state.
     */
    private val receiptResult = SingleLiveEvent<Resource<Unit>>()

    /**
     * Exposed as read-only LiveData, so only this ViewModel can post receipt results.
     */
    fun sendReceiptLiveData(): LiveData<Resource<Unit>> = receiptResult

    fun sendReceiptRequested() {
        // Loading is set at once, before the coroutine starts, so the screen shows progress
        // immediately.
        receiptResult.value = Loading
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    receiptService.sendRideReceipt(rideId)
                }
            }.apply {
                onSuccess {
                    // LiveData values must be set on the main thread, so both outcomes are posted
                    // under uiDispatcher.
                    withContext(uiDispatcher()) {
                        receiptResult.value = Success(Unit)
                    }
                }
                onFailure {
                    it.printStackTrace()
                    withContext(uiDispatcher()) {
                        receiptResult.value = Fail(it, errorParser.parse(it))
                    }
                }
            }
        }
    }

}
