/*
 * Drives an order-submission screen through four steps: once both origin and receiver are known,
 * it fetches available dates, then fetches an order preview for one day, picks a time slot and
 * submits the order. All screen data lives in one immutable State, which is replaced through
 * applyState copies and read back through currentState. Origin and destination callbacks trigger
 * loadAvailableDates, and a successful load chains into getTimeSlotsList. Later day changes or
 * description updates rerun getTimeSlotsList, which cancels any earlier preview job.
 * orderSubmitted reads the preview token and the selected slot, so a Loaded preview and a selected
 * slot must exist first.
 */
package order.ordersubmission

import app.flow.CoroutineDispatcherProvider
import app.errors2.ErrorParser
import app.order.AvailableDates
import app.order.GetAvailableDatesUseCase
import app.order.GetOrderPreviewUseCase
import app.order.InvoicePerTimeSlot
import app.order.OrderPreview
import app.order.SubmitOrderResult
import app.order.SubmitOrderUseCase
import app.order.TimeSlotSelector
import app.plate.model.Address
import app.plate.model.Coordinate
import app.plate.model.Receiver
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderSubmissionViewModel(
    private val getAvailableDates: GetAvailableDatesUseCase,
    private val getOrderPreview: GetOrderPreviewUseCase,
    private val getSelectedTimeSlotOrDefaultIndex: TimeSlotSelector,
    private val submitOrder: SubmitOrderUseCase,
    private val errorParser: ErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StateViewModel<OrderSubmissionViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Async fields move from Uninitialized to InFlight, then to Loaded or Failed. selectedDayIndex
     * indexes availableDatesTimestamp, and selectedTimeSlotIndex indexes the preview's
     * receiptPerTimeslot, with selectedTimeSlot holding the element at that index.
     */
    data class State(
        val origin: Address? = null,
        val originDestinationAreSelected: Boolean = false,
        val availableDates: Async<AvailableDates> = Uninitialized,
        val selectedDayIndex: Int? = null,
        val selectedTimeSlotIndex: Int? = null,
        val orderPreview: Async<OrderPreview> = Uninitialized,
        val selectedTimeSlot: InvoicePerTimeSlot? = null,
        val isTimeSlotConfirmedByUser: Boolean = false,
        val orderDescription: String? = null,
        val receiver: Receiver? = null,
        val orderSubmissionStatus: Async<Unit> = Uninitialized,
        val paymentPendingOrderId: String? = null,
        val failedSubmissionData: SubmitOrderResult.FailedOrderSubmission? = null
    )

    /**
     * Only getTimeSlotsList assigns this, so a newer call can cancel the preview fetch that is
     * still running.
     */
    private var timeSlotsJob: Job? = null

    /**
     * Callers update origin or receiver first, so the flag is computed from the new values.
     */
    private fun updateOriginDestinationSelected() =
        applyState { oldState ->
            oldState.copy(
                originDestinationAreSelected = hasOriginAndReceiver()
            )
        }

    private fun hasOriginAndReceiver() =
        currentState.origin != null && currentState.receiver != null

    private fun loadAvailableDates() {
        // Skips when origin or receiver is missing, and when InFlight shows a load
        // is already running, so repeated origin/receiver changes start at most one fetch at a
        // time.
        if (hasOriginAndReceiver().not() || currentState.availableDates is InFlight) return
        launch {
            // Setting orderPreview to InFlight together with the dates marks the whole chain as
            // loading, and resetting orderSubmissionStatus drops any earlier submission result.
            applyState { oldState ->
                oldState.copy(
                    availableDates = InFlight,
                    orderPreview = InFlight,
                    orderSubmissionStatus = Uninitialized
                )
            }
            runCatching {
                withContext(ioDispatcher()) {
                    getAvailableDates()
                }
            }.onSuccess {
                applyState { oldState ->
                    oldState.copy(
                        availableDates = Loaded(it)
                    )
                }
                // Chains into the first preview fetch with default arguments: day 0, no previous
                // slot and no description.
                getTimeSlotsList()
            }.onFailure {
                // Stores the throwable with its parsed form, and no preview fetch follows.
                applyState { oldState ->
                    oldState.copy(
                        availableDates = Failed(it, errorParser.parse(it))
                    )
                }
            }
        }
    }

    /**
     * index is a day position in availableDatesTimestamp, and lastSelectedIndex is the previous
     * slot position handed to the selector.
     */
    fun getTimeSlotsList(
        index: Int = 0, lastSelectedIndex: Int? = null, description: String? = null
    ) {
        // Because this guard requires Loaded dates, a call made before the first successful date
        // load does nothing.
        if (hasOriginAndReceiver().not() || currentState.availableDates !is Loaded) return
        applyState { oldState ->
            oldState.copy(
                selectedDayIndex = index,
                orderPreview = InFlight
            )
        }
        // Cancelling the earlier job, together with the isActive checks below, stops a slower
        // older response from overwriting the newer one.
        timeSlotsJob?.cancel()
        timeSlotsJob = launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Reads state when the job runs, not when it was scheduled, so origin or
                    // receiver edits made in between are used.
                    val state = currentState
                    val origin = state.origin!!
                    val receiver = state.receiver!!
                    val availableDates = currentState.availableDates.data!!
                    // An out-of-range day throws inside runCatching; for example, with 3 dates,
                    // index 3 ends as a Failed preview instead of a crash.
                    getOrderPreview(
                        origin.coordinate.latitude,
                        origin.coordinate.longitude,
                        receiver.location.coordinate.latitude,
                        receiver.location.coordinate.longitude,
                        availableDates.availableDatesTimestamp[index].time,
                        description
                    )
                }.onSuccess { orderPreview ->
                    if (this@launch.isActive) {
                        // Null (no slot list) and -1 both mean no slot is chosen, so the previous
                        // selection fields are cleared.
                        val selectedTimeSlotIndex =
                            orderPreview.receiptPerTimeslot?.let {
                                // The selector receives the earlier index and the slot list and
                                // returns a slot position, or -1 when none applies.
                                getSelectedTimeSlotOrDefaultIndex(lastSelectedIndex, it)
                            }
                        if (selectedTimeSlotIndex == null || selectedTimeSlotIndex == -1) {
                            applyState { oldState ->
                                oldState.copy(
                                    orderPreview = Loaded(orderPreview),
                                    selectedTimeSlotIndex = null,
                                    selectedTimeSlot = null,
                                    isTimeSlotConfirmedByUser = false
                                )
                            }
                        } else {
                            // The slot counts as already confirmed only when the caller passed a
                            // previous selection: a refresh through updateOrderPreview keeps the
                            // confirmation, while the first load after dates leaves it false.
                            applyState { oldState ->
                                oldState.copy(
                                    orderPreview = Loaded(orderPreview),
                                    selectedTimeSlotIndex = selectedTimeSlotIndex,
                                    selectedTimeSlot = orderPreview.receiptPerTimeslot!![selectedTimeSlotIndex],
                                    isTimeSlotConfirmedByUser = lastSelectedIndex != null
                                )
                            }
                        }
                    }
                }.onFailure {
                    // When the job is cancelled, the resulting exception is also caught here, and
                    // the isActive check keeps it from being recorded as Failed.
                    if (this@launch.isActive) applyState { olsState ->
                        olsState.copy(
                            orderPreview = Failed(it, errorParser.parse(it))
                        )
                    }
                }
            }
        }.apply { start() }
    }

    fun orderSubmitted() {
        // The status is set to InFlight before launching, so the screen shows progress before the
        // IO work starts.
        applyState { oldState ->
            oldState.copy(orderSubmissionStatus = InFlight)
        }
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    val state = currentState
                    // A missing preview, a missing slot or a missing receiver or origin throws
                    // here, and runCatching turns that into a Failed submission status.
                    val orderSuffix = state.orderPreview.data!!.orderToken
                    val timeSlotSuffix =
                        state.selectedTimeSlot!!.invoicePerTimeSlot!!.id
                    val description = state.orderDescription
                    val receiver = state.receiver!!
                    val origin = state.origin!!
                    submitOrder(
                        orderSuffix,
                        timeSlotSuffix,
                        description,
                        origin,
                        receiver
                    )
                }
            }.onSuccess { result ->
                if (result is SubmitOrderResult.FailedOrderSubmission) {
                    // orderSubmissionStatus is not changed on this path, so it stays
                    // InFlight while paymentPendingOrderId and failedSubmissionData
                    // carry the outcome.
                    applyState { oldState ->
                        oldState.copy(
                            paymentPendingOrderId = result.orderId,
                            failedSubmissionData = result
                        )
                    }
                } else {
                    // Result types other than the two checked here leave the state unchanged.
                    if (result is SubmitOrderResult.SuccessfulOrderSubmission) {
                        applyState { oldState ->
                            oldState.copy(orderSubmissionStatus = Loaded(Unit))
                        }
                    }
                }
            }.onFailure { throwable ->
                applyState {
                    // Covers both exceptions thrown by submitOrder and missing state data.
                    it.copy(orderSubmissionStatus = Failed(throwable, errorParser.parse(throwable)))
                }
            }
        }
    }

    fun originSelected(
        address: String,
        coordinate: Coordinate,
        apartmentNumber: String,
        buildingNumber: String,
        addressTitle: String,
        isDefault: Boolean
    ) {
        // The new Address replaces any earlier origin outright.
        applyState { oldState ->
            oldState.copy(
                origin = Address(
                    coordinate,
                    address,
                    buildingNumber,
                    apartmentNumber
                ),
            )
        }
        // loadAvailableDates checks for origin and receiver on its own, so it does not depend on
        // the flag update that follows.
        loadAvailableDates()
        updateOriginDestinationSelected()
    }

    fun timeSlotSelected(index: Int) {
        // This runs outside runCatching, so calling it before a preview with a slot list has
        // loaded, or with an out-of-range index, throws to the caller.
        applyState { oldState ->
            val timeSLots = oldState.orderPreview.data!!.receiptPerTimeslot!!
            // isTimeSlotConfirmedByUser is left as it was, and confirmation is set separately by
            // currentTimeSlotConfirmedByUser.
            oldState.copy(
                selectedTimeSlotIndex = index,
                selectedTimeSlot = timeSLots[index]
            )
        }
    }

    /**
     * Only the state changes here and no new preview is requested; updateOrderPreview takes the
     * description as its own argument.
     */
    fun setOrderDescription(description: String) {
        applyState { oldState -> oldState.copy(orderDescription = description) }
    }

    fun destinationSelected(
        address: String,
        coordinate: Coordinate,
        apartmentNumber: String,
        buildingNumber: String,
        receiverName: String,
        receiverPhone: String
    ) {
        // The receiver is rebuilt from the given fields, so its address and contact data change
        // together.
        applyState { oldState ->
            oldState.copy(
                receiver = Receiver(
                    receiverName,
                    receiverPhone,
                    Address(
                        coordinate,
                        address,
                        buildingNumber,
                        apartmentNumber
                    )
                )
            )
        }
        loadAvailableDates()
        updateOriginDestinationSelected()
    }

    fun currentTimeSlotConfirmedByUser() {
        // Does nothing while no slot is selected, so the flag never marks an empty selection as
        // confirmed.
        if (currentState.selectedTimeSlot != null) {
            applyState { oldState ->
                oldState.copy(
                    isTimeSlotConfirmedByUser = true
                )
            }
        }
    }

    fun updateOrderPreview(
        description: String? = null //used to update order's description
    ) {
        // Falls back to day 0 when no day has been chosen, and passes the current slot index so
        // the selector can keep it and the refreshed slot stays confirmed.
        val selectedDayIndex = currentState.selectedDayIndex ?: 0
        getTimeSlotsList(
            index = selectedDayIndex,
            lastSelectedIndex = currentState.selectedTimeSlotIndex,
            description = description
        )
    }
}
