/*
 * Holds the state of a delivery ride confirmation screen and keeps it in step with the selected
 * service's TorvaVex data, the payment setting and user edits. Collectors started in init feed it.
 * A TorvaVex with a new token copies its route, return flag, waiting time and first price into
 * State. Each payment-setting emission re-derives the payment method, which recomputes payer
 * accessibility and then may force the payer to SENDER. Edits to waiting time or return mark the
 * price Loading and, after a 600 ms debounce, send new TorvaVex parameters; getRideRequestInfo
 * then builds the request DTO from State plus sender and receiver info.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import flow.action.ResultQueryAction
import flow.action.SetTorvaVexParamUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment2.PaymentSettingSource
import person.info.GetSenderInfo
import usecase.GetReceiverInfo
import person.info.mapToDeliveryContact
import garnorel.SelectedServiceTorvaVex
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * All mutable screen data lives in State and changes only through applyState copies. The two
 * private vars below sit outside State and are not shown to observers.
 */
class PeykRideConfirmationViewModel(
    private val getSenderUseCase: GetSenderInfo,
    private val getReceiverUseCase: GetReceiverInfo,
    private val getSelectedServiceTorvaVex: ResultQueryAction,
    private val setTorvaVexParamsUseCase: SetTorvaVexParamUseCase,
    private val getPaymentSetting: PaymentSettingSource,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<PeykRideConfirmationViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {
    /**
     * Stays null until paymentMethodUpdatedByUser runs. Only a CASH value changes anything:
     * applyOnlinePaymentSelection then keeps CASH even when online payment is allowed.
     */
    private var selectedPaymentType: PaymentType? = null

    // Emits whenever the ride preview parameters change; collected with a debounce.
    private val torvaVexTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Each call launches its own collector, so each must run only once; paymentSetting stays null
     * until the first payment-setting emission arrives.
     */
    init {
        observeTorvaVex()
        observePaymentSetting()
        observeUpdatingTorvaVex()
    }

    /**
     * The value is stored unclamped; State's canDecreaseWaitingTime and casIncreaseWaitingTime are
     * what bound it between 0 and 40.
     */
    fun adjustWaitingTime(waitingTime: Int) {
        applyState { state ->
            state.copy(
                waitingTime = waitingTime
            )
        }
        triggerTorvaVexUpdate()
    }

    /**
     * The description is stored without triggering a TorvaVex update, because only
     * getRideRequestInfo reads it.
     */
    fun descriptionUpdated(description: String?) {
        applyState { state ->
            state.copy(description = description)
        }
    }

    /**
     * Returns null when the State price has no data, no service or TorvaVex is selected, or no
     * sender contact exists. The token and service key come from the selected service, while
     * passenger count and passenger share come from State.price.
     */
    fun getRideRequestInfo(): TokenizedRequestRideRequestDto? {
        val selectedService = currentState.selectedTorvaVexService?.torvaVexService
        val servicePrice = currentState.price.data
        val torvaVex = currentState.selectedTorvaVexService?.torvaVexData?.torvaVex
        if (servicePrice == null) {
            return null
        }
        if (selectedService == null) {
            return null
        }
        if (torvaVex == null) {
            return null
        }

        val senderInfo = getSenderUseCase.execute().value?.personInfo?.mapToDeliveryContact()
            ?: return null

        // Receivers with no personInfo are dropped silently, so the list can be empty.
        val receivers: List<DeliveryContact> =
            getReceiverUseCase.execute().value.mapNotNull { it.personInfo }
                .map { it.mapToDeliveryContact() }

        return TokenizedRequestRideRequestDto(
            token = torvaVex.token,
            serviceKey = selectedService.key,
            origin = torvaVex.origin.location,
            destinations = torvaVex.destinations.map { it.location },
            numberOfPassengers = servicePrice.numberOfPassengers,
            requestDescription = null,
            receiver = null,
            expectedPassengerShare = servicePrice.passengerShare,
            waitingTime = currentState.waitingTime,
            hasReturn = currentState.hasReturn,
            gateway = Gateway.DELIVERY,
            paymentMethod = currentState.paymentMethod,
            deliveryRequestDetails = DeliveryRequestDetailsDto(
                sender = senderInfo,
                receivers = receivers,
                payer = currentState.payer,
                description = currentState.description
            )

        )
    }

    /**
     * Both checks can fire; each one only forces SENDER and never sets another payer. For example,
     * CREDIT with a single destination sets SENDER once, and CASH with hasReturn also sets SENDER.
     */
    fun updatePayerForRestrictions() {
        val selectedPaymentType = currentState.paymentMethod


        val withCreditPayerUpdate = {
            if (selectedPaymentType == PaymentType.CREDIT) {
                payerUpdated(Payer.SENDER)
            }
        }
        val moreThanOneDestinationTripPayerUpdate = {
            if (currentState.hasReturn || currentState.destinations.size > 1) {
                payerUpdated(Payer.SENDER)
            }
        }
        withCreditPayerUpdate()
        moreThanOneDestinationTripPayerUpdate()
    }

    fun hasReturnUpdated(hasReturn: Boolean) {
        applyState { state ->
            state.copy(hasReturn = hasReturn)
        }
        triggerTorvaVexUpdate()
    }

    /**
     * Under CREDIT the payer choice is Hidden. Otherwise it is Enabled only for a one-way trip
     * with at most one destination, e.g. two destinations or hasReturn gives Disabled. The
     * restrictions then reset the payer to match.
     */
    fun updateAccessibility() {
        val selectedPaymentType = currentState.paymentMethod
        val destinations = currentState.destinations
        val haserReturn = currentState.hasReturn


        when (selectedPaymentType) {
            PaymentType.CREDIT -> {
                applyPayerAccessibility(PayerAccessibility.Hidden)
            }

            else -> {
                val withoutHasReturnOrChildTrip = !haserReturn && destinations.size <= 1
                if (withoutHasReturnOrChildTrip) {
                    applyPayerAccessibility(PayerAccessibility.Enabled)
                } else {
                    applyPayerAccessibility(PayerAccessibility.Disabled)
                }
            }
        }
        updatePayerForRestrictions()
    }

    /**
     * Returns false until a payment setting arrives, and also when the selected service has no
     * prices. Either credit source alone must cover the fare; they are not summed. For example,
     * credit 30000 and BNPL 20000 against a fare of 45000 gives false. With no service selected,
     * the answer is true.
     */
    fun isOnlinePaymentAllowed(): Boolean {
        val setting = paymentSetting ?: return false
        val tapsiCredit = setting.tapsiCreditInfo.amount
        val bnplCredit = if (setting.bnplIsActive)
            setting.bnplInfo.contract!!.balance else 0L
        val service =
            currentState.selectedTorvaVexService?.torvaVexService
        if (service != null) {
            val fare = service.prices.firstOrNull()?.passengerShare ?: return false
            val hasEnoughCredit = tapsiCredit >= fare || bnplCredit >= fare
            return hasEnoughCredit
        }
        return true
    }

    /**
     * A user-chosen CASH always wins. Otherwise (no user choice or a non-cash choice) the result
     * follows isSelected, so a user's CREDIT becomes CASH when credit no longer covers the fare.
     */
    fun applyOnlinePaymentSelection(isSelected: Boolean) {
        val paymentType = if (isSelected) PaymentType.CREDIT else PaymentType.CASH
        if (selectedPaymentType != PaymentType.CASH) {
            applyPaymentType(paymentType)
        } else {
            applyPaymentType(PaymentType.CASH)
        }
    }

    /**
     * Only the first price entry of the service is used; with none, IdleState is returned instead
     * of an error.
     */
    fun getSelectedServicePrice(): Resource<TorvaVexServicePrice> {
        val selectedService = currentState.selectedTorvaVexService?.torvaVexService
        val servicePrice = selectedService?.prices?.firstOrNull()

        return if (servicePrice != null) {
            Success(servicePrice)
        } else {
            IdleState
        }
    }

    private var paymentSetting: PaymentSetting? = null

    private fun observePaymentSetting() {
        // Every emission, including repeats of the same setting, re-runs the payment method
        // derivation and its accessibility and payer updates.
        launch {
            getPaymentSetting.execute().collect { paymentSetting ->
                this@PeykRideConfirmationViewModel.paymentSetting = paymentSetting
                updatePaymentMethodByOnlineAllowed()
            }
        }
    }

    /**
     * The debounce collapses triggers that come less than 600 ms apart into one updateTorvaVex.
     * For example, hasReturnUpdated then adjustWaitingTime 200 ms later sends a single request
     * that carries both values.
     */
    private fun observeUpdatingTorvaVex() {
        launch {
            torvaVexTrigger
                .filterNotNull()
                .debounce(600)
                .collect {
                    updateTorvaVex()
                }
        }
    }

    private fun updatePaymentMethodByOnlineAllowed() {
        applyOnlinePaymentSelection(
            isOnlinePaymentAllowed()
        )
    }

    /**
     * Every payment change, from the user or derived, passes through here, so accessibility and
     * payer rules are always reapplied afterwards.
     */
    private fun applyPaymentType(paymentType: PaymentType) {
        applyState { state ->
            state.copy(paymentMethod = paymentType)
        }
        updateAccessibility()
    }

    /**
     * Emissions whose token equals the previous one are ignored, so State.price is refreshed only
     * when a TorvaVex with a different token arrives.
     */
    fun observeTorvaVex() {
        launch {
            getSelectedServiceTorvaVex
                .execute()
                .filterNotNull()
                .distinctUntilChangedBy {
                    it.torvaVexData?.torvaVex?.token
                }
                .collectLatest { torvaVex ->
                    onTorvaVexServiceSelected(torvaVex)
                }
        }
    }

    /**
     * Nothing is sent until an origin has been applied from a TorvaVex. The service key may be
     * null when no service is selected yet.
     */
    private fun updateTorvaVex() {
        val waitingTime = currentState.waitingTime
        val hasReturn = currentState.hasReturn
        val origin = currentState.origin ?: return
        val destinations = currentState.destinations
        val service = currentState.selectedTorvaVexService
        setTorvaVexParamsUseCase.execute(
            TorvaVexRequestData(
                origin = origin.location,
                destinations = destinations.map { it.location },
                service?.torvaVexService?.key,
                waitingTime = waitingTime,
                hasReturn = hasReturn,
                gateway = Gateway.DELIVERY
            )
        )
    }


    fun payerUpdated(payer: Payer) {
        applyState { state ->
            state.copy(
                payer = payer
            )
        }
    }


    fun paymentMethodUpdatedByUser(paymentMethod: PaymentType) {
        selectedPaymentType = paymentMethod
        applyPaymentType(paymentMethod)
    }

    /**
     * This only records the visibility; the payer value itself is adjusted separately by
     * updatePayerForRestrictions.
     */
    fun applyPayerAccessibility(payerAccessibility: PayerAccessibility) {
        applyState { state ->
            state.copy(payerAccessibility = payerAccessibility)
        }
    }

    /**
     * Price goes to Loading at once so the UI reflects the pending change during the debounce. It
     * leaves Loading only when applyTorvaVexData runs for a new token.
     */
    fun triggerTorvaVexUpdate() {
        applyState { state ->
            state.copy(
                price = Loading
            )
        }
        torvaVexTrigger.tryEmit(Unit)
    }

    private fun onTorvaVexServiceSelected(
        service: SelectedServiceTorvaVex
    ) {
        // The service must be in state before applyTorvaVexData, because isOnlinePaymentAllowed
        // and getSelectedServicePrice read it from currentState.
        applyState { state ->
            state.copy(selectedTorvaVexService = service)
        }
        applyTorvaVexData(service)
    }

    private fun applyTorvaVexData(service: SelectedServiceTorvaVex) {
        // If the service carries no TorvaVex, only selectedTorvaVexService changes and the route,
        // price and payment fields keep their previous values.
        service.torvaVexData?.torvaVex?.let { torvaVex ->
            applyState { state ->
                state.copy(
                    origin = torvaVex.origin,
                    destinations = torvaVex.destinations,
                    hasReturn = torvaVex.hasReturn,
                    waitingTime = torvaVex.waitingTime,
                    isOnlinePaymentAllowed = isOnlinePaymentAllowed(),
                    price = getSelectedServicePrice()
                )
            }
            updatePaymentMethodByOnlineAllowed()
        }
    }


    /**
     * Stored for observers only; no other method here reads rideRequestState.
     */
    fun updateRideRequestState(rideRequest: Resource<Ride>) {
        applyState { state ->
            state.copy(rideRequestState = rideRequest)
        }
    }


    /**
     * The defaults describe the screen before any TorvaVex arrives: no origin, price Loading, CASH
     * payment, payer SENDER and payer choice Hidden.
     */
    data class State(
        val origin: Place? = null,
        val destinations: List<Place> = emptyList(),
        val hasReturn: Boolean = false,
        val waitingTime: Int = 0,
        val isOnlinePaymentAllowed: Boolean = false,
        val payerAccessibility: PayerAccessibility = PayerAccessibility.Hidden,
        val paymentMethod: PaymentType = PaymentType.CASH,
        val payer: Payer = Payer.SENDER,
        val description: String? = null,
        val selectedTorvaVexService: SelectedServiceTorvaVex? = null,
        val price: Resource<TorvaVexServicePrice> = Loading,
        val rideRequestState: Resource<Ride> = IdleState
    ) {
        val waitingTimeStep: Int = 5

        private val maxWaitingTime: Int = 40

        fun canDecreaseWaitingTime(): Boolean {
            return waitingTime > 0
        }

        /**
         * These checks only report limits. For example, at 35 an increase is still allowed, and
         * one step of 5 reaches 40, where it stops.
         */
        fun casIncreaseWaitingTime(): Boolean {
            return waitingTime < maxWaitingTime
        }
    }

    enum class PayerAccessibility {
        Enabled, Disabled, Hidden
    }
}
