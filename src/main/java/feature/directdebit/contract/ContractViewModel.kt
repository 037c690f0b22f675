/*
 * Drives a direct-debit contract screen by keeping one immutable State and replacing it with
 * copies through applyState. On creation it starts coroutines that map the config stream to a
 * default auto-charge amount, fetch the contract, and collect the contract state stream into
 * contract as Success. Each write action (delete, auto-charge change, contract update or status
 * toggle) moves its own Resource field to Loading, then to Success or to Fail with a parsed error,
 * and drops new calls while that field is Loading. Callers return finished results to IdleState
 * with deleteCompleted or redirectionHandled.
 */
package feature.directdebit.contract

import app.directdebit.usecase.DeleteContractStatusUseCase
import app.directdebit.usecase.FetchContractUseCase
import app.directdebit.usecase.GetDirectDebitConfig
import app.directdebit.usecase.GetDirectDebitStateUseCase
import app.directdebit.usecase.UpdateContractStatusUseCase
import app.directdebit.usecase.UpdateContractUseCase
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.clearErrors
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse

class ContractViewModel internal constructor(
    private val fetchContractUseCase: FetchContractUseCase,
    private val getContractState: GetDirectDebitStateUseCase,
    private val updateContractUseCase: UpdateContractUseCase,
    private val updateContractStatus: UpdateContractStatusUseCase,
    private val deleteContractUseCase: DeleteContractStatusUseCase,
    private val errorParser: DefaultErrorParser,
    private val getDirectDebitConfig: GetDirectDebitConfig,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    InitialStateViewModel<ContractViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * fetchContract discards the fetched value, so contract only becomes Success when the stream
     * collected by observeContractStatus emits.
     */
    init {
        observeConfig()
        fetchContract()
        observeContractStatus()
    }

    /**
     * Changing the bank is done by deleting the current contract; State.changingBank exposes the
     * same deletingContract resource.
     */
    fun changeBank() {
        deleteContract()
    }

    fun changeBankCompleted() {
        deleteCompleted()
    }

    /**
     * Clears errors on all four Resource fields in a single state copy, so observers see one
     * update.
     */
    fun clearErrors() {
        applyState {
            copy(
                contract = contract.clearErrors(),
                updateContract = updateContract.clearErrors(),
                updateAutoCharge = updateAutoCharge.clearErrors(),
                deletingContract = deletingContract.clearErrors(),
            )
        }
    }

    /**
     * Returns deletingContract to IdleState once the caller has handled the result;
     * changeBankCompleted routes here too.
     */
    fun deleteCompleted() {
        applyState {
            copy(deletingContract = IdleState)
        }
    }

    fun deleteContract() {
        // Loading marks a delete in flight, so repeated calls are ignored until it ends as Fail
        // or Success.
        if (currentState.deletingContract is Loading) return
        launch {
            applyState { copy(deletingContract = Loading) }
            try {
                withContext(ioDispatcher()) { deleteContractUseCase.execute() }
            } catch (e: Throwable) {
                e.printStackTrace()
                applyState { copy(deletingContract = Fail(e, errorParser.parse(e))) }
                // Returning skips the Success assignment below, so a failed delete stays Fail
                // until the state is cleared or reset.
                return@launch
            }
            applyState { copy(deletingContract = Success(Unit)) }
        }
    }

    fun disableAutoCharge() {
        // A disabled auto-charge carries no amount.
        applyAutoCharge(AutoCharge(enable = false, null))
    }

    fun enableAutoCharge() {
        // Nothing is sent when autoChargeAmount() is null, which happens when no selected amount,
        // contract threshold or config default is known.
        currentState.autoChargeAmount()?.let { applyAutoCharge(AutoCharge(enable = true, it)) }
    }

    fun fetchContract() {
        if (currentState.contract is Loading) return
        launch {
            // No need to make contract empty when refreshing data
            if (currentState.contract is IdleState) applyState { copy(contract = Loading) }
            try {
                // The result is ignored, so after a successful fetch contract stays at its current
                // value, Loading on the first run, until the state stream emits.
                withContext(ioDispatcher()) { fetchContractUseCase.execute() }
            } catch (e: Throwable) {
                e.printStackTrace()
                applyState { copy(contract = Fail(e, errorParser.parse(e))) }
            }
        }
    }

    private fun observeConfig() {
        launch {
            withContext(ioDispatcher()) {
                // Null configs are skipped, so defaultAutoChargeAmount keeps its last value until
                // a non-null config arrives.
                getDirectDebitConfig.execute()
                    .filterNotNull()
                    .collect { config ->
                        applyState {
                            // Takes the first threshold marked preferred. If there is none, or
                            // there is no selectable configuration, the default becomes null and
                            // overwrites any earlier value.
                            copy(
                                defaultAutoChargeAmount = config.selectableAutoChargeConfiguration?.maxThresholds
                                    ?.firstOrNull { it.isPreferred == true }?.value
                            )
                        }
                    }
            }
        }
    }

    private fun observeContractStatus() {
        launch {
            withContext(ioDispatcher()) {
                getContractState.execute()
                    .collect { directDebitState ->
                        applyState {
                            // Every emission is wrapped in Success, replacing a Loading or Fail
                            // left by fetchContract.
                            copy(contract = Success(directDebitState), selectedAutoChargeAmount = currentState.selectedAutoChargeAmount)
                        }
                    }
            }
        }
    }

    /**
     * Disable, enable and amount updates share this guard, so while one is Loading the others are
     * dropped rather than queued.
     */
    private fun applyAutoCharge(autoCharge: AutoCharge) {
        if (currentState.updateAutoCharge is Loading) return
        launch {
            applyState { copy(updateAutoCharge = Loading) }
            try {
                withContext(ioDispatcher()) {
                    updateContractUseCase.execute(UpdateContractRequest(autoCharge = autoCharge))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                applyState { copy(updateAutoCharge = Fail(e, errorParser.parse(e))) }
                return@launch
            }
            applyState { copy(updateAutoCharge = Success(Unit)) }
        }
    }

    /**
     * Contract updates and status toggles both go through updateContractInternal, so they share
     * the updateContract field and its Loading guard.
     */
    private fun submitContractUpdate(updateContractRequest: UpdateContractRequest) = updateContractInternal {
        updateContractUseCase.execute(updateContractRequest)
    }

    /**
     * The block runs on the IO dispatcher, and its response is kept in Success so the UI can act
     * on it.
     */
    private fun updateContractInternal(block: suspend () -> UpdateContractResponse) {
        if (currentState.updateContract is Loading) return
        launch {
            applyState { copy(updateContract = Loading) }
            val response = try {
                withContext(ioDispatcher()) { block() }
            } catch (e: Throwable) {
                e.printStackTrace()
                applyState { copy(updateContract = Fail(e, errorParser.parse(e))) }
                return@launch
            }

            applyState { copy(updateContract = Success(response)) }
        }
    }

    /**
     * Resets updateContract to IdleState after the UI has acted on a result, so the same Success
     * is not handled twice.
     */
    fun redirectionHandled() {
        applyState { copy(updateContract = IdleState) }
    }

    fun updateAutoChargeAmount(amount: Int) {
        applyAutoCharge(AutoCharge(enable = true, amount))
    }

    fun updateContract(
        bank: Bank,
        maxDailyTransactionCount: MaxDailyTransactionCount,
        transactionLimit: MaxTransactionAmount,
        contractDuration: ContractDuration,
    ) {
        // Sends the bank and duration as their ids, and the daily count and transaction limit as
        // their raw values.
        submitContractUpdate(
            UpdateContractRequest(
                bankCode = bank.id,
                contractDuration = contractDuration.id,
                maxDailyChargeCount = maxDailyTransactionCount.value,
                maxTransactionAmount = transactionLimit.value,
            )
        )
    }

    fun updateDirectDebitEnabled(enable: Boolean) = updateContractInternal {
        updateContractStatus.execute(enable)
    }

    data class State(
        val contract: Resource<DirectDebitState> = IdleState,
        val updateContract: Resource<UpdateContractResponse> = IdleState,
        val updateAutoCharge: Resource<Unit> = IdleState,
        val deletingContract: Resource<Unit> = IdleState,
        val selectedAutoChargeAmount: Int? = null,
        val defaultAutoChargeAmount: Int? = null,
    ) {
        /**
         * Precedence is selected amount, then the loaded contract's upper threshold, then the
         * config default. For example, with no selection, a loaded threshold of 50000 and a
         * default of 30000, the result is 50000; if the contract is not ContractLoaded, it is
         * 30000.
         */
        fun autoChargeAmount() =
            selectedAutoChargeAmount
                ?: (contract.data as? DirectDebitState.ContractLoaded)?.contract?.autoCharge?.upperBoundThreshold
                ?: defaultAutoChargeAmount

        /**
         * Alias so the bank-change flow can read the delete status under its own name.
         */
        val changingBank get() = deletingContract
    }
}
