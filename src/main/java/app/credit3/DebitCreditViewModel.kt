package app.credit3

import app.animation.digitsOnly
import app.directdebit.usecase.FetchContractUseCase
import app.state.Fail
import app.state.Success
import appstate.AppStateProvider
import directdebit.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sms.clearErrors
import taxi.tap30.passenger.domain.entity.PaymentStatus
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

class DebitCreditViewModel(
    private val creditDataStore: CreditDataStore,
    private val userDataStore: UserDataStore,
    private val fetchCreditUseCase: FetchCreditUseCase,
    private val fetchContractUseCase: FetchContractUseCase,
    private val appStateProvider: AppStateProvider
) : BaseViewModel<CreditState>(CreditState()) {

    fun setAmount(amount: String) {
        applyState { copy(amount = amount.digitsOnly()) }
    }

    fun clearErrors() {
        applyState {
            copy(
                payment = payment.clearErrors(),
                credit = credit.clearErrors(),
                tippingInfo = tippingInfo.clearErrors(),
                rideInfo = rideInfo.clearErrors()
            )
        }
    }

    fun fetchCredit() {
        launch {
            onBg {
                // Up to 3 attempts, waiting 2 seconds between failed ones
                var error: Exception? = null
                var counter = 0
                while (counter < 3) {
                    try {
                        fetchCreditUseCase.execute()
                        return@onBg
                    } catch (e: Exception) {
                        error = e
                        counter++
                        if (counter >= 3) throw e
                        // The delay runs only between failures, so the worst case waits 4 seconds
                        // before the third failure propagates.
                        delay(2000L)
                    }
                }
                throw error!!
            }
        }
    }

    fun getCredit() {
        launch {
            onBg {
                // Suspends until the first auth status past init, so the credit check never runs
                // before the user state settles.
                userDataStore.userAuthStatusStream
                    .filter { it.isPastInit() }
                    .first()

                if (!creditDataStore.hasCredit()) {
                    runCatching { fetchCredit() }
                }
            }
        }
    }

    fun getDirectDebit() {
        launch {
            // Clears the previous result and flags so stale values are not shown while the request
            // runs.
            applyState {
                copy(
                    directDebit = DirectDebitUiState.Loading,
                    showAutoChargePromotion = false,
                    showDirectDebitError = false
                )
            }
            // Only a ContractLoaded result replaces the Loading state; any other successful state
            // leaves directDebit as Loading.
            runCatching { onBg { fetchContractUseCase.execute() } }
                .onSuccess { directDebitState ->
                    if (directDebitState is DirectDebitState.ContractLoaded) {
                        applyState {
                            val loaded = DirectDebitUiState.Loaded(
                                directDebitState.contract.status,
                                directDebitState.contract.maxTransactionAmount,
                                directDebitState.contract.autoCharge,
                                directDebitState.autoChargeMinThreshold
                            )
                            // Both flags are computed from the state before this copy, so they use
                            // the previous isDirectDebitSelected, not the value narrowed below.
                            val showPromotion = shouldPromoteAutoCharge(directDebitState.contract, this)
                            // A selection survives only while the loaded contract is active.
                            copy(
                                directDebit = loaded,
                                isDirectDebitSelected = isDirectDebitSelected && isActive(directDebitState.contract),
                                showAutoChargePromotion = showPromotion,
                                showDirectDebitError = false,
                                autoChargeSuggested = shouldPromoteAutoCharge(directDebitState.contract, this)
                            )
                        }
                    }
                }
                .onFailure {
                    // The error is shown only when direct debit was the selected method.
                    applyState {
                        copy(
                            directDebit = DirectDebitUiState.Error,
                            showAutoChargePromotion = false,
                            showDirectDebitError = shouldShowDirectDebitError(this)
                        )
                    }
                }
        }
    }

    fun shouldPromoteAutoCharge(
        contract: DebitCreditState,
        state: CreditState
    ): Boolean {
        // Example: an active contract with autoCharge on and direct debit selected gives false;
        // turning either off gives true.
        return (!contract.autoCharge || !state.isDirectDebitSelected) && isActive(contract)
    }

    fun shouldShowDirectDebitError(state: CreditState): Boolean {
        return state.isDirectDebitSelected
    }

    fun addTip(value: Int) {
        applyState { copy(selectedTip = value) }
    }

    fun removeTip() {
        // Zero means no tip selected.
        applyState { copy(selectedTip = 0) }
    }

    fun observeApplicationState() {
        launch {
            // Every switch to foreground starts a new fetch, each with its own retries.
            appStateProvider.stream
                .filter { it == AppStateProvider.AppState.FOREGROUND }
                .collect { fetchCredit() }
        }
    }

    fun observeCreditPayment() {
        launch {
            onBg {
                creditDataStore.paymentStatus()
                    .filterNotNull()
                    .collect { status ->
                        applyState {
                            when (status) {
                                is PaymentStatus.Rejected -> copy(payment = Fail(Exception(), status.title))
                                PaymentStatus.Successful -> copy(payment = Success(CreditPaymentResult.Completed))
                            }
                        }
                        // Resetting to null makes filterNotNull drop the reset, so each status is
                        // applied once rather than again on the next emission.
                        creditDataStore.setPaymentStatus(null)
                    }
            }
        }
    }
}
