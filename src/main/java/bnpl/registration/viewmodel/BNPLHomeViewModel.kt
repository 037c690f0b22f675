/*
 * Holds the buy-now-pay-later home screen state in one immutable State and updates it through
 * applyState copies. On creation it starts three collectors for provider config, contract info and
 * reminder data. Each collector writes only its own fields, so their emissions can arrive in any
 * order. Cancelling the contract and paying the debt are one-shot requests that move their
 * Resource from Loading to Success or Fail, and clearedState returns both to IdleState once they
 * are handled.
 */
package bnpl.registration.viewmodel

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import bnpl.CancelBnplContract
import bnpl.GetBnplInfoUseCase
import bnpl.GetProviderConfig
import bnpl.PayDebtUseCase
import bnpl.ReminderInfoFlowUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Reminder

class BNPLHomeViewModel(
    private val getBNPLInfoUseCase: GetBnplInfoUseCase,
    private val getProviderConfig: GetProviderConfig,
    private val reminderInfoFlowUseCase: ReminderInfoFlowUseCase,
    private val cancelBNPLContract: CancelBnplContract,
    private val payBNPLDebtUseCase: PayDebtUseCase,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<BNPLHomeViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    init {
        observeProviderConfig()
        getBNPLInfo()
        getReminderInfo()
    }

    fun getBNPLInfo() {
        // Set to Loading to mark loading. If no emitted setting carries a contract, it stays
        // Loading, because null contracts are skipped.
        applyState { it.copy(bnplContract = Loading) }
        launch {
            // The use case is called and its flow collected on the IO dispatcher, and the state
            // updates are applied from that context too.
            withContext(ioDispatcher()) {
                // Each emission that carries a contract replaces bnplContract and also copies that
                // contract's penalty into its own field, so penalty always follows the most recent
                // contract.
                getBNPLInfoUseCase.execute().collect { setting ->
                    setting?.contract?.let { contract ->
                        applyState {
                            it.copy(bnplContract = Success(contract), penalty = contract.penalty)
                        }
                    }
                }
            }
        }
    }


    fun getReminderInfo() {
        launch {
            withContext(ioDispatcher()) {
                // Any exception thrown by the reminder flow ends collection and is discarded here,
                // so reminderData keeps its last value and no error reaches State.
                runCatching {
                    reminderInfoFlowUseCase.execute().collect { reminder ->
                        applyState { it.copy(reminderData = reminder) }
                    }
                }
            }
        }
    }

    fun observeProviderConfig() {
        launch {
            withContext(ioDispatcher()) {
                // Null configs are dropped, so once providerConfig is set it is only ever replaced
                // by another non-null value.
                getProviderConfig.invoke()
                    .filterNotNull()
                    .collect {
                        applyState { state -> state.copy(providerConfig = it) }
                    }
            }
        }
    }

    fun cancelContract() {
        // Marked as Loading before launching, so the UI sees the request as in progress right
        // away.
        applyState { it.copy(cancelContract = Loading) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // On success only Unit is recorded. On failure, Fail keeps both the raw
                    // throwable and errorParser's parsed form of it.
                    cancelBNPLContract()
                }.onSuccess {
                    applyState { state -> state.copy(cancelContract = Success(Unit)) }
                }.onFailure { throwable ->
                    applyState { state ->
                        state.copy(cancelContract = Fail(throwable, errorParser.parse(throwable)))
                    }
                }
            }
        }
    }

    /**
     * IdleState means not requested, Loading means in progress, and Success or Fail holds the
     * outcome.
     */
    data class State(
        val bnplContract: Resource<Contract> = IdleState,
        val providerConfig: ProviderInfo? = null,
        val penalty: Penalty? = null,
        val reminderData: Reminder? = null,
        val cancelContract: Resource<Unit> = IdleState,
        val amount: Int? = null,
        val payDebt: Resource<String> = IdleState,
    )

    /**
     * Resets only the two one-shot action results to IdleState and leaves contract, config,
     * penalty and reminder data as they are, so a finished cancel or payment is no longer treated
     * as a new result.
     */
    fun clearedState() {
        applyState { state ->
            state.copy(
                cancelContract = IdleState,
                payDebt = IdleState
            )
        }
    }

    /**
     * The fixed string is returned on each access and is not part of State, so reading it never
     * triggers a state update.
     */
    val TACLink: String
        get() = "https://rides.example/terms/bnpl"

    fun payDebt() {
        applyState { state -> state.copy(payDebt = Loading) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    payBNPLDebtUseCase()
                }.onSuccess {
                    // The String returned by the use case becomes the Success value, and a thrown
                    // error becomes Fail with its parsed form, the same way as in cancelContract.
                    applyState { state -> state.copy(payDebt = Success(it)) }
                }.onFailure { throwable ->
                    applyState { state ->
                        state.copy(payDebt = Fail(throwable, errorParser.parse(throwable)))
                    }
                }
            }
        }
    }
}
