/*
 * Runs the credit top-up screen: it keeps one immutable State and rebuilds it on every change. The
 * state changes through user input handlers and through coroutine observers of payment settings,
 * the current ride, tipping info, direct debit contract state, payment status and app foreground
 * changes. Amount inputs and the payment method are locked while a payment is Loading. pay()
 * checks the minimum amount, picks direct debit or the bank gateway, and stores the outcome in
 * State.payment.
 */
package app.credit3

import app.animation.digitsOnly
import app.directdebit.usecase.FetchContractUseCase
import app.directdebit.usecase.GetDirectDebitStateUseCase
import app.directdebit.usecase.OnlineChargeLogger
import app.directdebit.usecase.PayUseCase
import app.directdebit.usecase.PayIPGUseCase
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import ridestate.GetRideUseCase
import app.state.Loading
import app.state.IdleState
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import tip.TipDataStore
import app.util2.toIntOrZero
import appstate.AppStateProvider
import appstate.AppStateProvider.AppState
import auth.user.UserStatusStore2
import directdebit.isActive
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import payment.PaymentManager
import payment2.Action
import payment2.PaymentSettingSource
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentStatus
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

class DebitCreditViewModel internal constructor(
    private val creditFlowEnabled: Boolean,
    private val creditDataStore: PaymentManager,
    private val userDataStore: UserStatusStore2,
    private val fetchPaymentSettingUseCase: Action,
    private val getPaymentSettingFlowUseCase: PaymentSettingSource,
    private val payDirectDebitUseCase: PayUseCase,
    private val payIPGUseCase: PayIPGUseCase,
    private val fetchContractUseCase: FetchContractUseCase,
    private val getContractState: GetDirectDebitStateUseCase,
    private val tipDataStore: TipDataStore,
    private val backgroundStatusDataStore: AppStateProvider,
    private val getRideUseCase: GetRideUseCase,
    internal val errorParser: DefaultErrorParser,
    private val onlineChargeEventLoggerUseCase: OnlineChargeLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<DebitCreditViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Each call starts its own coroutines and none waits for another. observeDirectDebitState
     * reads directDebitCreditState, which only subscribeToCreditDataStore moves off its Loading
     * default.
     */
    init {
        subscribeToCreditDataStore()
        getCredit()
        observeDirectDebitState()
        observeCreditPayment()
        observeApplicationState()
    }

    /**
     * Defaults start direct debit as selected and Loading, with an empty amount and a minimum
     * charge of 100, which nothing in this class changes.
     */
    data class State(
        val credit: Resource<CreditInfo> = IdleState,
        val directDebitCreditState: DirectDebitUiState = DirectDebitUiState.Loading,
        val payableAmount: String = "",
        val preDefinedSelectedAmount: Int = 0,
        val rideInfo: Resource<CreditRideData> = IdleState,
        val tippingInfo: Resource<TippingInfo> = IdleState,
        val isDirectDebitSelected: Boolean = true,
        val payment: Resource<DirectDebitEffect> = IdleState,
        val minimumChargeAmount: Int = 100,
        val shouldShowDirectDebitAutoChargePromotion: Boolean = false,
        val shouldShowDirectDebitFullPage: Boolean = false,
        val autoChargeUpperBoundThreshold: Int? = null,
        val canShowAutoChargeButton: Boolean = false,
        val selectedTip: Int = 0
    ) {
        /**
         * A blank or non-numeric amount counts as 0, so "" with the default minimum gives false
         * and "150" gives true. This is the same test pay() applies.
         */
        fun canPay() = (payableAmount.toIntOrNull() ?: 0) >= minimumChargeAmount

        val isDirectDebitActive: Boolean
            get() = directDebitCreditState is DirectDebitUiState.Available && directDebitCreditState.status == Contract.Status.Active

        /**
         * Error counts as enabled too, so only the initial Loading state reports the feature as
         * off.
         */
        val isDirectDebitFeatureEnabled: Boolean
            get() = directDebitCreditState is DirectDebitUiState.Available || directDebitCreditState is DirectDebitUiState.Error
    }

    /**
     * The raw string is stored without digit filtering, unlike setAmount.
     */
    fun amountChanged(amount: String) {
        // A Loading payment marks a charge in flight, so amount edits are ignored until it
        // succeeds or fails.
        if (currentState.payment is Loading) return

        applyState { copy(payableAmount = amount) }
    }

    /**
     * Unlike amountChanged, this is not blocked while a payment is Loading.
     */
    fun setAmount(amount: String) {
        applyState { copy(payableAmount = amount.digitsOnly()) }
    }

    fun clearErrors() {
        applyState { copy(payment = IdleState) }
    }

    fun addTip(value: Int) {
        applyState { copy(selectedTip = value) }
    }

    fun removeTip() {
        applyState { copy(selectedTip = 0) }
    }

    /**
     * Suggests the unpaid part of the ride when both credit and ride data are loaded. For example,
     * a share of 5000 with credit 3000 sets "2000", while credit 6000 clamps to 0 and leaves the
     * amount alone. The call goes through amountChanged, so it does nothing while paying.
     */
    fun fillRemainingAmount() {
        if (!creditFlowEnabled) return
        val credit = currentState.credit.data
        val creditData = currentState.rideInfo.data
        if (credit != null && creditData != null) {
            val remaining = (creditData.passengerShare - credit.amount).coerceAtLeast(0L)
            if (remaining > 0L) amountChanged(remaining.toString())
        }
    }

    /**
     * Completed is returned only after execute finishes; if execute throws, the exception reaches
     * the caller instead.
     */
    suspend fun directDebitPay(amount: Int): DirectDebitEffect = DirectDebitEffect.Completed
        .also {
            payDirectDebitUseCase.execute(amount)
        }

    /**
     * Predefined chips toggle and replace each other. From "0", choosing 50 gives "50". Choosing
     * 20 then subtracts 50 and adds 20, giving "20". Choosing 20 again subtracts it back to "0"
     * and clears the selection. Each step reads currentState, so it relies on the previous
     * applyState being visible.
     */
    fun inRidePredefinedItemChanged(amount: Int) {
        if (currentState.payment is Loading) return

        // Take the previously selected predefined amount off before applying the new one
        if (currentState.preDefinedSelectedAmount > 0) {
            applyState { copy(payableAmount = (currentState.payableAmount.toIntOrZero() - currentState.preDefinedSelectedAmount).toString()) }
        }
        if (amount != currentState.preDefinedSelectedAmount) {
            applyState { copy(payableAmount = (currentState.payableAmount.toIntOrZero() + amount).toString()) }
            applyState { copy(preDefinedSelectedAmount = amount) }
        } else {
            applyState { copy(preDefinedSelectedAmount = 0) }
        }
    }

    /**
     * Each call starts its own retry loop. It is called on foreground return, after a direct debit
     * charge, and when no credit is stored.
     */
    fun fetchCredit() {
        launch {
            withContext(ioDispatcher()) {
                // Up to 3 attempts, waiting 2 seconds between failed ones; the third failure
                // propagates.
                var counter = 0
                while (true) {
                    try {
                        fetchPaymentSettingUseCase.execute()
                        return@withContext
                    } catch (e: Exception) {
                        counter++
                        if (counter >= 3) throw e
                        delay(2000L)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCredit() {
        launch {
            val parentScope = this
            // The collectors are launched on parentScope rather than inside withContext. They
            // therefore keep the outer coroutine's context and are not awaited, and the auth wait
            // below runs alongside them.
            withContext(ioDispatcher()) {
                parentScope.launch {
                    creditDataStore.paymentSettingFlow.filterNotNull().collect { setting ->
                        applyState { copy(credit = Success(setting.tapsiCreditInfo)) }
                    }
                }
                parentScope.launch {
                    // flatMapLatest drops the previous ride's tipping stream whenever the ride id
                    // changes. distinctUntilChanged keeps repeated emissions of the same ride from
                    // restarting it.
                    getRideUseCase.execute().filterNotNull().map { it.id }.distinctUntilChanged()
                        .flatMapLatest { tipDataStore.observeTippingInfo(it) }
                        .collect { tippingInfo ->
                            applyState { copy(tippingInfo = Success(tippingInfo)) }
                        }
                }
                parentScope.launch {
                    // Every ride emission is passed on, even an unchanged one; updateCurrentRide
                    // decides whether the amount should be refilled.
                    getRideUseCase.execute().filterNotNull().collect { ride ->
                        updateCurrentRide(ride)
                    }
                }
                // Waits for the first auth status past init, so the credit check never runs
                // before the user state settles.
                userDataStore.userAuthStatusStream.first { it.isPastInit }
                // Settings are fetched only when nothing is stored yet. Otherwise the collector
                // above already supplies the credit.
                if (!creditDataStore.hasCredit()) {
                    fetchCredit()
                }
            }
        }
    }

    /**
     * A failure is only printed, and directDebitCreditState is not touched here.
     */
    fun getDirectDebit() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    fetchContractUseCase.execute()
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * The gateway use case's effect is returned as is, and its exceptions reach pay().
     */
    suspend fun payIpg(amount: Int): DirectDebitEffect = payIPGUseCase.execute(amount)

    fun observeApplicationState() {
        launch {
            backgroundStatusDataStore
                .state
                .drop(1) // skip the current value, react only to later changes
                .filter { it == AppState.FOREGROUND }
                .collect {
                    // Every return to the foreground refetches payment settings, for example after
                    // leaving the app to pay at the bank.
                    fetchCredit()
                }
        }
    }

    fun observeCreditPayment() {
        launch {
            withContext(ioDispatcher()) {
                // Each non-null status from the store replaces State.payment, so it can overwrite
                // a Loading set by pay() or a result pay() stored.
                creditDataStore.paymentStatus().filterNotNull().collect { status ->
                    applyState { copy(payment = status.toPaymentResource()) }
                }
            }
        }
    }

    fun observeDirectDebitState() {
        launch {
            withContext(ioDispatcher()) {
                getContractState.execute().collect { directDebitState ->
                    val contract = (directDebitState as? DirectDebitState.ContractLoaded)?.contract
                    // Only a loaded contract can enable the promotion; any other direct debit
                    // state turns it off. Here this is the State being copied.
                    applyState { copy(shouldShowDirectDebitAutoChargePromotion = contract != null && shouldPromoteAutoCharge(contract, this)) }
                    // While no payment setting has arrived, every emission starts another contract
                    // fetch.
                    if (isDirectDebitIdle(currentState)) {
                        getDirectDebit()
                    }
                }
            }
        }
    }

    /**
     * Pay should be clicked only when it's eligible to pay, i.e. payment resource is not Loading
     * and amount is at least the minimum
     */
    fun pay() {
        if (currentState.payment is Loading)
            return

        // The amount is parsed the same way as in canPay, so a blank amount never starts a
        // payment.
        val amount = currentState.payableAmount.toIntOrNull() ?: 0
        // Amounts below the minimum are ignored without any error state.
        if (amount >= currentState.minimumChargeAmount) {
            launch {
                // Loading is set before the request so that amount, method and further pay()
                // calls are blocked while it runs.
                applyState { copy(payment = Loading) }
                runCatching {
                    withContext(ioDispatcher()) {
                        // The payment method is read when the request starts, not when pay() was
                        // called. The bank gateway is used unless direct debit is both selected and
                        // active; a direct debit charge is followed by a credit refresh.
                        if (currentState.isDirectDebitSelected && currentState.isDirectDebitActive) {
                            directDebitPay(amount).also { fetchCredit() }
                        } else {
                            payIpg(amount)
                        }
                    }
                }
                    .onSuccess { effect ->
                        onlineChargeEventLoggerUseCase.execute(amount)
                        applyState { copy(payment = Success(effect)) }
                        // The payment is no longer Loading here, so clearing the amount passes
                        // amountChanged's guard.
                        amountChanged("")
                    }
                    .onFailure { error ->
                        error.printStackTrace()
                        // Failure replaces Loading, which unlocks the inputs again.
                        applyState { copy(payment = Fail(error, errorParser.parse(error))) }
                    }
            }
        }
    }

    /**
     * Payment method can be modified only when it's eligible to pay, i.e. payment resource is not Loading
     */
    fun paymentMethodChanged(isDirectDebitSelected: Boolean) {
        if (currentState.payment is Loading)
            return

        // Direct debit can only be selected while it is available
        applyState {
            copy(isDirectDebitSelected = currentState.directDebitCreditState is DirectDebitUiState.Available && isDirectDebitSelected)
        }
    }

    /**
     * minimumChargeAmount inside copy is the State's field, so the current minimum is used as the
     * auto-charge threshold.
     */
    private fun subscribeToCreditDataStore(): Job = launch {
        getPaymentSettingFlowUseCase.execute()
            .filterNotNull()
            .collect { setting ->
                applyState { copy(directDebitCreditState = setting.toDirectDebitUiState(minimumChargeAmount)) }
            }
    }

    /**
     * Only a setting with a direct debit contract carries a direct debit state; without one it is
     * Error, which still counts as the feature being enabled but blocks selecting direct debit and
     * suppresses the auto-charge promotion.
     */
    private fun PaymentSetting.toDirectDebitUiState(autoChargeMinThreshold: Int): DirectDebitUiState =
        directDebitInfo?.let {
            // Carries the contract's status, maximum transaction amount and auto-charge settings,
            // plus the threshold given.
            DirectDebitUiState.Available(it.status, it.maxTransactionAmount, it.autoCharge, autoChargeMinThreshold)
        } ?: DirectDebitUiState.Error

    /**
     * The bank's answer to a payment: a paid one completes, a rejected one fails with its message.
     */
    private fun PaymentStatus.toPaymentResource(): Resource<DirectDebitEffect> = when (this) {
        // A successful status maps to Completed. A rejected one fails with its title used both as
        // the exception message and as the shown text.
        PaymentStatus.Successful -> Success(DirectDebitEffect.Completed)
        is PaymentStatus.Rejected -> Fail(IllegalStateException(title), title)
    }

    /**
     * Promotes auto charge only for an active contract that lacks it, and never when the payment
     * setting had no direct debit info.
     */
    fun shouldPromoteAutoCharge(contract: Contract, state: State): Boolean =
        contract.isActive && !contract.autoCharge.enable && state.directDebitCreditState !is DirectDebitUiState.Error

    fun shownPaymentCompleted() {
        applyState { copy(payment = IdleState) }
    }

    fun shownRegistrationCompleted() {
        applyState { copy(shouldShowDirectDebitFullPage = false) }
    }

    /**
     * The previous ride data is captured before it is replaced. The amount is refilled only for
     * the first ride or when the passenger share changes: 5000 followed by 5000 skips the refill,
     * while 5000 followed by 6000 refills.
     */
    fun updateCurrentRide(ride: Ride): Unit = currentState.rideInfo.data.let {
        val data = CreditRideData(
            rideId = ride.id,
            price = ride.passengerPrice,
            passengerShare = ride.passengerShare
        )
        applyState { copy(rideInfo = Success(data)) }
        if (it == null || data.passengerShare != it.passengerShare)
            fillRemainingAmount()
    }

    /**
     * Like shownPaymentCompleted and clearErrors, this returns payment to IdleState and unlocks
     * the inputs.
     */
    fun urlOpened() {
        applyState { copy(payment = IdleState) }
    }

    /**
     * Idle here means no payment setting has been mapped yet, which is the initial Loading state.
     */
    fun isDirectDebitIdle(state: State): Boolean =
        state.directDebitCreditState is DirectDebitUiState.Loading
}
