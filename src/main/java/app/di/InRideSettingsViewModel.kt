/*
 * Holds the editable settings of a ride in progress (destinations, return leg, waiting time and
 * delivery payer) and sends confirmed changes through the update use cases. Each edit copies the
 * immutable State, then asks the price-preview store to recompute. Results arrive on a flow that
 * writes the price and its TTL into State and passes the TTL to the retry use case, whose
 * emissions trigger the next recompute. Service type and destination limit are loaded once at
 * construction. Confirmation compares State with its initial snapshot and reports progress,
 * success or failure through uploadingData.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import app.delivery.contact.UpdatePayerUseCase
import app.delivery.contact.UpdateRideSetting
import app.errors2.DefaultErrorParser
import app.executor.AppServiceExecutor
import app.flow.CoroutineDispatcherProvider
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ride.usecase.GetTorvaVexService
import ride.usecase.InRideOptionsPricePreviewRetryUseCase
import ride.usecase.RideStatusStore
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * The initial State mirrors the ride. The service type starts as Cab until loadServiceType
 * replaces it, and the price starts as a Success of the ride's current passenger share with TTL 0.
 * The initial* fields snapshot the values that hasUpdatedSettings and the waiting-time floor
 * compare against.
 */
class InRideSettingsViewModel(
    private val ride: Ride,
    private val updateRideSetting: UpdateRideSetting,
    private val updatePayerSelectionUseCase: UpdatePayerUseCase,
    private val inRideOptionsPricePreviewUseCase: RideStatusStore,
    private val inRideOptionsPricePreviewRetryUseCase: InRideOptionsPricePreviewRetryUseCase,
    private val getRideServiceInfo: GetTorvaVexService,
    private val getCurrentServiceUseCase: AppServiceExecutor,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<InRideSettingsViewModel.State>(
    State(
        rideStatus = ride.status,
        appServiceType = AppServiceType.Cab,
        payer = ride.deliveryRequestDetails?.payer,
        ridePaymentMethod = ride.paymentMethod,
        origin = ride.origin,
        destinations = ride.destinations,
        receivers = ride.deliveryRequestDetails?.receivers,
        hasReturn = ride.hasReturn,
        waitingTime = ride.waitingTime,
        previewedPrice = Success(ride.passengerShare),
        previewedPriceTTL = 0,
        driverPhoneNumber = ride.driver?.profile?.phoneNumber,
        isHearingImpaired = ride.driver?.profile?.hearingImpaired ?: false,
        waitingTimeStepInterval = 5,
        maxDestinations = IdleState,
        initialWaitingTime = ride.waitingTime,
        initialDestinations = ride.destinations,
        initialHasReturn = ride.hasReturn,
        initialPayer = ride.deliveryRequestDetails?.payer
    ),
    coroutineDispatcherProvider
) {

    // Upload status for userConfirmed, kept outside State; on success it carries the destination
    // list the caller should adopt.
    val uploadingData: MutableLiveData<Resource<List<Place>>> = MutableLiveData()

    // Starts two one-shot loads and two long-lived price observers, each in its own coroutine, so
    // right after construction State may still hold the Cab default and an idle destination limit.
    init {
        loadServiceType()
        loadMaxDestinationsCount()
        observePricePreviewUpdates()
        observePreviewedPriceRefresh()
    }

    fun updateWaitingTime(waitingTime: Int) {
        // Waiting time never drops below its value at ride start: with initialWaitingTime 10, a
        // request for 5 stores 10.
        applyState { copy(waitingTime = waitingTime.coerceAtLeast(minimumValue = initialWaitingTime)) }
        refreshPreviewPrice(currentState)
    }

    // Replaces the destination and the receiver at the same index, and an index outside the list
    // changes nothing. A null contact drops the receiver at that index, which shifts later
    // receivers down by one.
    fun updateDestination(index: Int, newDestination: Place, contact: DeliveryContact?) {
        applyState {
            copy(
                destinations = currentState.destinations.mapIndexed { i, destination -> if (i == index) newDestination else destination },
                receivers = currentState.receivers?.mapIndexedNotNull { i, receiver -> if (i == index) contact else receiver }
            )
        }
        refreshPreviewPrice(currentState)
    }

    fun updateHasReturn(hasReturn: Boolean) {
        applyState { copy(hasReturn = hasReturn) }
        refreshPreviewPrice(currentState)
    }

    // A null contact appends only the place, and receivers stays null when the ride had none.
    fun addDestination(newDestination: Place, contact: DeliveryContact?) {
        applyState {
            copy(
                destinations = currentState.destinations + listOf(newDestination),
                receivers = currentState.receivers?.plus(listOfNotNull(contact))
            )
        }
        refreshPreviewPrice(currentState)
    }

    // Removes the first entry equal to each argument; a null contact matches no receiver, so only
    // the place is removed.
    fun removeDestination(destination: Place, contact: DeliveryContact?) {
        applyState {
            val newDestinations = destinations.toMutableList()
            newDestinations.firstOrNull { it == destination }?.let {
                newDestinations.remove(it)
            }

            val newReceivers = receivers?.toMutableList()
            newReceivers?.firstOrNull { it == contact }?.let {
                newReceivers.remove(it)
            }

            copy(
                destinations = newDestinations,
                receivers = newReceivers
            )
        }
        refreshPreviewPrice(currentState)
    }

    // Unlike the other edits, this requests no new price preview, and onStateUpdated resets the
    // payer to SENDER whenever the trip counts more than one stop.
    fun updatePayer(payer: Payer) {
        applyState {
            copy(
                payer = payer
            )
        }
    }

    // Falls back to Cab when the executor's value is null, which keeps the delivery-only payer
    // update in userConfirmed from running.
    fun loadServiceType() {
        launch {
            val service =
                getCurrentServiceUseCase.execute().value ?: AppServiceType.Cab
            applyState {
                copy(
                    appServiceType = service
                )
            }
        }
    }

    // Looks up the service by the ride's serviceKey on the IO dispatcher. A null result leaves
    // maxDestinations idle, and a failure is only printed; in both cases canAddDestination stays
    // false.
    fun loadMaxDestinationsCount() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    getRideServiceInfo.execute(serviceKey = ride.serviceKey)
                }
            }.onSuccess {
                it?.let { serviceInfo ->
                    applyState {
                        copy(maxDestinations = Success(serviceInfo.destinationsLimit))
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    // Clears a failed price once the UI has shown it; any other price state is left as it is.
    fun pricePreviewErrorShown() {
        if (currentState.previewedPrice is Fail) {
            applyState {
                copy(previewedPrice = IdleState)
            }
        }
    }


    // Marks the price as Loading, then asks the store to recompute from the given state's
    // destinations, return flag and waiting time. The answer comes back through
    // previewedPriceResult, not as a return value.
    @Suppress("MagicNumber")
    private fun refreshPreviewPrice(currentState: State) {
        applyState {
            copy(previewedPrice = Loading)
        }
        inRideOptionsPricePreviewUseCase.refreshPreviewPrice(
            rideId = ride.id,
            destinations = currentState.destinations,
            hasReturn = currentState.hasReturn,
            waitingTime = currentState.waitingTime
        )
    }


    // Each emission of the retry flow triggers a fresh preview from the State current at that
    // moment. runCatching swallows any error, which ends the collection without restarting it.
    private fun observePreviewedPriceRefresh() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    inRideOptionsPricePreviewRetryUseCase
                        .refreshPreviewedPrice()
                        .onEach { refreshPreviewPrice(currentState) }
                        .collect()
                }
            }
        }
    }


    // Turns each preview result into State, then hands the stored TTL to the retry use case,
    // closing the loop with observePreviewedPriceRefresh.
    private fun observePricePreviewUpdates() {
        launch {
            withContext(ioDispatcher()) {
                inRideOptionsPricePreviewUseCase.previewedPriceResult()
                    .map { result ->
                        if (result.isSuccess) {
                            applyState {
                                copy(
                                    previewedPrice = Success(result.getOrNull()!!.passengerShare),
                                    previewedPriceTTL = result.getOrNull()!!.ttlSeconds
                                )
                            }
                        } else {
                            // A failed preview keeps the price in Loading rather than Fail and
                            // sets the TTL to 15, which is the value then passed to
                            // setSchedulerForRefresh.
                            applyState {
                                @Suppress("MagicNumber")
                                copy(
                                    previewedPrice = Loading,
                                    previewedPriceTTL = 15
                                )
                            }
                        }
                    }
                    .onEach {
                        inRideOptionsPricePreviewRetryUseCase.setSchedulerForRefresh(currentState.previewedPriceTTL)
                    }
                    .collect()
            }
        }
    }

    // Runs after state changes. Once destinations plus the return leg count more than one stop,
    // the payer is forced to SENDER. Example: two destinations, or one destination with hasReturn,
    // give 2 and set SENDER. The count matches the one in canChangePayer.
    override fun onStateUpdated(currentState: State) {
        super.onStateUpdated(currentState)
        if (currentState.destinations.size + (if (currentState.hasReturn) 1 else 0) > 1) {
            applyState {
                copy(payer = Payer.SENDER)
            }
        }
    }

    // Resets a failed upload to idle after the UI has shown the error; other states are kept.
    fun uploadErrorShown() {
        if (uploadingData.value is Fail) {
            uploadingData.value = IdleState
        }
    }

    // Index of the first equal destination, or -1 when it is absent.
    fun indexOfDestination(destination: Place) =
        currentState.destinations.indexOf(destination)

    fun userConfirmed() {
        // With nothing changed, reports success with the ride's original destinations and makes no
        // call.
        if (!currentState.hasUpdatedSettings) {
            uploadingData.value = Success(data = ride.destinations)
            return
        }

        // Ignores repeat confirmations while an upload is running.
        if (uploadingData.value is Loading) return

        uploadingData.value = Loading
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // hasUpdatedSettings also counts a payer change, so the ride settings are sent
                    // even when only the payer differs.
                    if (currentState.hasUpdatedSettings) {
                        updateRideSetting.execute(
                            ride,
                            currentState.destinations,
                            currentState.hasReturn,
                            currentState.waitingTime,
                            currentState.receivers.orEmpty()
                        )
                    }
                    // The payer update needs a delivery service, a non-null payer that differs
                    // from the initial one, and canChangePayer still holding. It runs only if the
                    // settings update returned without throwing.
                    if (currentState.appServiceType == AppServiceType.Delivery &&
                        currentState.initialPayer != currentState.payer &&
                        currentState.payer != null &&
                        currentState.canChangePayer
                    ) {
                        updatePayerSelectionUseCase.execute(ride.id, currentState.payer!!)
                    }
                }
            }.onSuccess {
                // Carries the edited destination list as read from State when the work completes.
                uploadingData.value = Success(currentState.destinations)
            }.onFailure {
                // An exception from either update ends here, and the error parser supplies the
                // title shown with the Fail.
                it.printStackTrace()
                uploadingData.value = Fail(it, title = errorParser.parse(it))
            }
        }
    }

    // Immutable screen state; the flags below are derived from the constructor values each time a
    // copy is made.
    data class State(
        val rideStatus: RideStatus,
        val appServiceType: AppServiceType,
        val payer: Payer?,
        val ridePaymentMethod: PaymentMethod,
        val origin: Place,
        val destinations: List<Place>,
        val receivers: List<DeliveryContact>?,
        val hasReturn: Boolean,
        val waitingTime: Int,
        val previewedPrice: Resource<Long?>,
        val previewedPriceTTL: Int,
        val driverPhoneNumber: String?,
        val isHearingImpaired: Boolean = false,
        val waitingTimeStepInterval: Int = 5,
        val maxDestinations: Resource<Int> = IdleState,
        internal val initialWaitingTime: Int,
        internal val initialDestinations: List<Place>,
        internal val initialHasReturn: Boolean,
        internal val initialPayer: Payer?
    ) {
        /**
         * Waiting time can be lowered only while it is above both its starting value and zero.
         */
        val canDecreaseWaitingTime = waitingTime > initialWaitingTime && waitingTime > 0
        /**
         * Choosing the payer needs a ride not yet ON_BOARD, at most one stop counting the return
         * leg, and cash payment.
         */
        val canChangePayer =
            rideStatus != RideStatus.ON_BOARD &&
                    (destinations.size + (if (hasReturn) 1 else 0)) <= 1 &&
                    ridePaymentMethod == PaymentMethod.Cash
        /**
         * Destinations are locked only for a delivery ride that is already ON_BOARD.
         */
        val isDestinationLocked = with(appServiceType) {
            this == AppServiceType.Delivery && (with(rideStatus) {
                this == RideStatus.ON_BOARD
            })
        }
        /**
         * Adding needs no return leg and room under the loaded limit: with a limit of 3, two
         * destinations allow one more. When the limit's data is null, it counts as 0 and adding is
         * blocked.
         */
        val canAddDestination: Boolean =
            !hasReturn && destinations.size < (maxDestinations.data ?: 0)
        val canRemoveDestination: Boolean = destinations.size > 1
        /**
         * The return toggle is offered while another stop could be added, and stays offered once
         * set so it can be switched off.
         */
        val canReturn: Boolean = canAddDestination || hasReturn
        /**
         * Increasing is allowed only below 40; updateWaitingTime itself enforces only the lower
         * bound.
         */
        val canIncreaseWaitingTime = waitingTime < 40
        /**
         * True when any of the four editable values differs from its snapshot; list equality
         * compares elements in order.
         */
        val hasUpdatedSettings =
            destinations != initialDestinations || hasReturn != initialHasReturn || waitingTime != initialWaitingTime || payer != initialPayer
    }

}
