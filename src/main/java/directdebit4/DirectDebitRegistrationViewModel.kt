/*
 * Holds the whole registration in one RegistrationState and changes it only through applyState.
 * Input handlers write the phone number, national code and contract choices. The attemptSubmit
 * methods check a step and set its error flags. submitContract sends the chosen contract and
 * records the response or the failure. Four coroutines started at construction feed the config,
 * the contract state, the payment result and the submission handling into that same state.
 */
package directdebit4

import app.directdebit.usecase.ClearPaymentResultUseCase
import app.directdebit.usecase.FetchContractUseCase
import app.directdebit.usecase.GetDirectDebitConfig
import app.directdebit.usecase.GetDirectDebitStateUseCase
import app.directdebit.usecase.GetPaymentResultsUseCase
import app.directdebit.usecase.SubmitContractUseCase
import app.errors2.DefaultErrorParser
import app.fenbenix.InitialStateViewModel
import app.flow.CoroutineDispatcherProvider
import app.profile.DirectDebitConfig
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import appstate.AppStateProvider
import directdebit.PaymentResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

/**
 * Direct-debit registration: the phone number and national code, then the contract's bank, limits,
 * duration and auto-charge, submitted to the bank. The choices start from the config's preferred
 * options and, once a contract exists, from the contract.
 */
class DirectDebitRegistrationViewModel internal constructor(
    internal val directDebitConfigUseCase: GetDirectDebitConfig,
    internal val submitContractUseCase: SubmitContractUseCase,
    internal val fetchContractUseCase: FetchContractUseCase,
    internal val contractStateUseCase: GetDirectDebitStateUseCase,
    internal val paymentResultUseCase: GetPaymentResultsUseCase,
    internal val clearPaymentResultUseCase: ClearPaymentResultUseCase,
    internal val errorParser: DefaultErrorParser,
    private val appStateProvider: AppStateProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<DirectDebitRegistrationViewModel.RegistrationState>(
    RegistrationState(),
    coroutineDispatcherProvider
) {

    /**
     * All four start at construction and run side by side for the view model's lifetime.
     */
    init {
        launch { updateWithConfigWork() }
        launch { collectContractStateWork() }
        launch { collectPaymentResultWork() }
        launch {
            // The app-state flow is wrapped in ForegroundFlowCollector, and its values go to a
            // ContractSubmissionCollector built from this view model and the launching coroutine's
            // scope.
            ForegroundFlowCollector(appStateProvider.getState()).collect(ContractSubmissionCollector(this@DirectDebitRegistrationViewModel, this))
        }
    }

    /** With the config's defaults chosen, the passenger's contract (if any) replaces them. */
    fun onConfigApplied() {
        // Runs on the IO dispatcher. A failure is only printed, and the state keeps the config's
        // defaults.
        launch {
            runCatching { withContext(ioDispatcher()) { fetchContractUseCase.execute() } }
                .onFailure { it.printStackTrace() }
        }
    }

    /**
     * Wraps a change to the contract choices as a state action, so every setter below goes through
     * the same path.
     */
    fun applyRegistrationState(update: (RegistrationState.RegistrationData) -> RegistrationState.RegistrationData) =
        applyState(RegistrationDataUpdate(update))

    fun phoneNumberUpdated(phoneNumber: String) = applyState(SetTruncatedPhoneNumber(phoneNumber))

    fun ssnUpdated(ssn: String) = applyState(SetDigitsOnlyNationalId(ssn))

    /** Marks a phone number that is not 11 digits or a national code that is not 10; true when both are valid. */
    fun attemptSubmitPhoneNumber(): Boolean {
        // Only the exact length passes. A null number counts as wrong, and so does a 10-digit
        // "0912345678".
        val phoneNumberError = currentState.phoneNumber?.length != PHONE_NUMBER_LENGTH
        val ssnError = currentState.ssn?.length != SSN_LENGTH
        // Both flags are written together, so a field that is now valid loses an earlier error
        // mark.
        applyState { copy(phoneNumberError = phoneNumberError, ssnError = ssnError) }
        return !phoneNumberError && !ssnError
    }

    /** A bank must be chosen before the contract can be paid from it. */
    fun attemptSubmitPayment(): Boolean {
        // When no registration data has loaded yet, that counts as no bank chosen.
        val bankError = currentState.registrationState.data?.selectedBank == null
        applyState { copy(bankError = bankError) }
        return !bankError
    }

    fun needsToSelectBank(): Boolean = currentState.registrationState.data?.selectedBank == null

    fun clearErrors() = applyState(ClearStepErrors)

    fun bankUpdated(bank: Bank) {
        applyRegistrationState(SetBank(bank))
        // Choosing a bank clears the bank error at once, without another attempt to submit.
        applyState { copy(bankError = false) }
    }

    fun contractDurationUpdated(duration: ContractDuration) = applyRegistrationState(SetContractDuration(duration))

    fun maxDailyTransactionCountUpdated(count: MaxDailyTransactionCount) =
        applyRegistrationState(SetMaxDailyTransactionCount(count))

    fun transactionLimitUpdated(amount: MaxTransactionAmount) = applyRegistrationState(SetMaxTransactionAmount(amount))

    fun autoChargeSelectionUpdated(enabled: Boolean) = applyRegistrationState(SetAutoChargeEnabled(enabled))

    fun autoChargeAmountUpdated(threshold: AutoChargeMaxThreshold) =
        applyRegistrationState(SetAutoChargeMaxThreshold(threshold))

    /** The contract page was opened at the bank; the contract is fetched again when the app comes back. */
    fun contractOpened() = applyState(SetContractSubmitted)

    fun registrationCompleted() = applyState(MarkRegistrationDone)

    /** A contract update goes to the bank to be signed; the contract is fetched again when the app comes back. */
    fun updateSubmitted() = applyState(MarkContractSubmitted())

    fun submitContract() {
        // Only one submission runs at a time.
        if (currentState.contractSubmission is Loading) return
        // The choices are captured here, so changes made while the request runs do not reach this
        // submission.
        val registrationData = currentState.registrationState.data ?: return
        launch {
            // Marking Loading first makes further submitContract calls return early until the
            // result or failure replaces it.
            applyState { copy(contractSubmission = Loading) }
            runCatching {
                withContext(ioDispatcher()) {
                    // The three return addresses go with the contract, so the bank knows where to
                    // send the passenger for each outcome.
                    submitContractWork(CALLBACK, FAILURE_CALLBACK, CANCEL_CALLBACK, registrationData)
                }
            }.onSuccess { applyState(SetContractSubmissionResponse(it)) }
                .onFailure { applyState(SetContractSubmissionFailure(it, this@DirectDebitRegistrationViewModel)) }
        }
    }

    /**
     * totalSteps defaults to 2. The helper methods below read the loaded config and give false or
     * an empty list while the data or config is missing.
     */
    data class RegistrationState(
        val registrationState: Resource<RegistrationData> = IdleState,
        val contractSubmission: Resource<SubmitContractResponse> = IdleState,
        val paymentResult: Resource<PaymentResult> = IdleState,
        val phoneNumber: String? = null,
        val phoneNumberError: Boolean = false,
        val ssn: String? = null,
        val ssnError: Boolean = false,
        val bankError: Boolean = false,
        val contractDone: Boolean = false,
        val totalSteps: Int = 2,
    ) {
        /**
         * True only when the config explicitly enables it; a null anywhere on the path gives
         * false.
         */
        fun canSelectAutoCharge(): Boolean =
            registrationState.data?.directDebitConfig?.selectableAutoChargeConfiguration?.enable == true

        fun autoChargeAmounts(): List<AutoChargeMaxThreshold> =
            registrationState.data?.directDebitConfig?.selectableAutoChargeConfiguration?.maxThresholds.orEmpty()

        fun selectableBanks(): List<Bank> = registrationState.data?.directDebitConfig?.banks.orEmpty()

        fun selectableContractDurations(): List<ContractDuration> =
            registrationState.data?.directDebitConfig?.selectableContractDuration.orEmpty()

        fun selectableDailyTransactionCounts(): List<MaxDailyTransactionCount> =
            registrationState.data?.directDebitConfig?.selectableMaxDailyTransactionCount.orEmpty()

        fun selectableTransactionLimits(): List<MaxTransactionAmount> =
            registrationState.data?.directDebitConfig?.selectableMaxTransactionAmounts.orEmpty()

        /**
         * Every choice starts null and auto-charge starts unselected, until the config's defaults
         * or a fetched contract fill them in.
         */
        data class RegistrationData(
            val directDebitConfig: DirectDebitConfig? = null,
            val selectedBank: Bank? = null,
            val selectedContractDuration: ContractDuration? = null,
            val selectedMaxDailyTransactionCount: MaxDailyTransactionCount? = null,
            val selectedMaxTransactionAmount: MaxTransactionAmount? = null,
            val selectedAutoChargeMaxThreshold: AutoChargeMaxThreshold? = null,
            val isAutoChargeSelected: Boolean = false,
        )
    }

    companion object {
        /**
         * Lengths checked by attemptSubmitPhoneNumber: 11 digits for the phone number and 10 for
         * the national code.
         */
        private const val PHONE_NUMBER_LENGTH = 11
        private const val SSN_LENGTH = 10
        // Where the bank sends the passenger back: BankResultActivity reads the host and the success flag.
        const val CALLBACK = "taxi.tapsi.passengers://directdebit?success=true"
        /**
         * Failure and cancellation carry the same address with success=false, so both reach the
         * app as one unsuccessful outcome.
         */
        const val FAILURE_CALLBACK = "taxi.tapsi.passengers://directdebit?success=false"
        const val CANCEL_CALLBACK = "taxi.tapsi.passengers://directdebit?success=false"
    }
}
