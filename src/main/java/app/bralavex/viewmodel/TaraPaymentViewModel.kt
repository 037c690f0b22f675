/*
 * Runs a wallet payment screen for a ride. It loads the user's wallet accounts, sends a one-time
 * code to the chosen account, counts down the code's lifetime, and submits the purchase with the
 * entered code. All screen data lives in one immutable State that each step replaces through
 * applyState, while service calls run inside launch and onBg. An account must be selected before
 * attemptToSendOtp does anything, and the first loaded account is selected by default.
 * attemptToPurchase proceeds only once the code passes the six-character check.
 */
package app.bralavex.viewmodel

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.AbsentState
import app.state.ComposeState
import app.state.DataHolder
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.None as NoneState
import app.state.Resource
import app.state.Success
import app.state.ValueState
import app.state.updateData
import app.state.validate
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payment2.Action
import tara.wallet2.GetTaraAccountsUseCase
import tara.wallet2.PurchaseTaraIpgUseCase
import tara.wallet2.SendTaraOtpUseCase
import tara.wallet2.TaraErrorParser
import tara.model.TaraError
import tara.model.WalletOption

internal class TaraPaymentViewModel(
    private val ridePrice: Long,
    private val getTaraAccountsUseCase: GetTaraAccountsUseCase,
    private val sendTaraOtpUseCase: SendTaraOtpUseCase,
    private val purchaseTaraRequestUseCase: PurchaseTaraIpgUseCase,
    private val fetchPaymentSetting: Action,
    private val taraErrorParser: TaraErrorParser,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    InitialStateViewModel<TaraPaymentViewModel.State>(
        initialState = State(),
        dispatcherProvider = coroutineDispatcherProvider,
    ) {

    init {
        applyState {
            // The Long price is narrowed with toInt to fit State's Int field.
            copy(ridePrice = this@TaraPaymentViewModel.ridePrice.toInt())
        }
        // Accounts start loading as soon as the view model is created, so the screen opens in the
        // Loading state.
        observeTaraAccounts()
    }



    fun resetAccountState() {
        applyState {
            copy(accountsState = IdleState)
        }
    }

    fun observeTaraAccounts() {
        applyState {
            // Loading means the accounts are loading.
            copy(accountsState = Loading)
        }
        launch {
            onBg {
                runCatching {
                    getTaraAccountsUseCase.execute()
                }.onSuccess { accounts ->
                    applyState {
                        copy(
                            accountsState = Success(accounts),
                            selectedAccount = accounts.firstOrNull(),
                        )
                    }
                }.onFailure { throwable ->
                    applyState {
                        // The failure keeps both the raw throwable and the parsed message, so the
                        // screen can show the message and still hold the cause.
                        copy(accountsState = Fail(throwable, errorParser.parse(throwable)))
                    }
                }
            }
        }
    }

    fun otpUpdated(code: String) {
        applyState {
            copy(otpCode = otpCode.updateData(code))
        }
    }

    fun resetState() {
        // The running countdown is cancelled first, or its loop would keep writing timerCounter
        // after the reset.
        timerJob?.cancel()
        applyState {
            copy(
                otpCode = otpCode.updateData(""),
                counterState = IdleState,
                timerCounter = AbsentState,
                purchaseState = IdleState,
                purchaseError = null,
            )
        }
    }

    fun selectedWalletUpdated(taraAccount: WalletOption) {
        // Picking the account that is already selected keeps the entered code and countdown. Only
        // a different account clears them.
        if (taraAccount != currentState.selectedAccount) {
            timerJob?.cancel()
            applyState {
                copy(
                    otpCode = otpCode.updateData(""),
                    counterState = IdleState,
                    timerCounter = AbsentState,
                    purchaseError = null,
                    selectedAccount = taraAccount,
                )
            }
        }
    }

    private var timerJob: Job? = null
    fun cancelTimer() {
        timerJob?.cancel()
    }

    // Counts down from [from] to zero, one step per second.
    fun startTimer(from: Long) {
        // Any earlier countdown is cancelled so two loops never write timerCounter at the same
        // time.
        cancelTimer()
        // With from = 3 the loop writes 3, 2, 1 and 0, each followed by a one-second delay.
        // NoneState therefore arrives about four seconds later and marks the countdown as
        // finished, unlike AbsentState, which means no countdown was started.
        timerJob = launch {
            (from downTo 0L).forEach { counter ->
                applyState {
                    copy(timerCounter = ValueState(counter))
                }
                onBg {
                    delay(1000)
                }
            }
            applyState {
                copy(timerCounter = NoneState)
            }
        }
    }

    fun attemptToSendOtp() {
        // Loading marks a request in flight, so repeated taps send no second OTP.
        if (currentState.counterState is Loading) return
        // Without a selected account the method returns silently and leaves counterState as it
        // was.
        val taraAccount = currentState.selectedAccount ?: return
        applyState {
            copy(counterState = Loading)
        }
        launch {
            onBg {
                runCatching {
                    sendTaraOtpUseCase.execute(taraAccount.accountNumber)
                }.onSuccess { seconds ->
                    applyState {
                        copy(counterState = Success(seconds))
                    }
                    // The seconds returned by the service are stored in counterState and also
                    // start the countdown.
                    startTimer(seconds)
                }.onFailure { throwable ->
                    applyState {
                        copy(counterState = Fail(throwable, errorParser.parse(throwable)))
                    }
                }
            }
        }
    }

    fun attemptToPurchase() {
        // Loading marks a purchase in flight, so repeated taps start no second purchase.
        if (currentState.purchaseState is Loading) return
        if (currentState.isOtpValid) {
            applyState { copy(purchaseState = Loading) }
            // The code is read before launch, but the account is read later inside the coroutine,
            // so a selection made in between is the one that gets charged.
            val otp = currentState.otpCode.data ?: ""
            launch {
                onBg {
                    runCatching {
                        currentState.selectedAccount?.let {
                            purchaseTaraRequestUseCase.execute(
                                otp,
                                it.accountNumber,
                            )
                        }
                    }.onSuccess {
                        // A settings-fetch failure is caught on its own, so it cannot turn a
                        // completed purchase into Fail.
                        runCatching { fetchPaymentSetting.execute() }
                        applyState {
                            copy(purchaseState = Success(Unit))
                        }
                    }.onFailure { er ->
                        applyState {
                            // Two error forms are kept: a generic parsed message and a TaraError
                            // for wallet-specific handling.
                            copy(
                                purchaseState = Fail(er, errorParser.parse(er)),
                                purchaseError = taraErrorParser.parse(er),
                            )
                        }
                    }
                }
            }
        } else {
            applyState {
                // An invalid code starts no purchase. The code field is validated instead, so its
                // check result is recorded in State.
                copy(otpCode = currentState.otpCode.validate())
            }
        }
    }


    internal data class State(
        val accountsState: Resource<List<WalletOption>> = IdleState,
        val ridePrice: Int = 0,
        val otpCode: ComposeState<String> = ComposeState(),
        val counterState: Resource<Long> = IdleState,
        val timerCounter: DataHolder<Long> = AbsentState,
        val purchaseState: Resource<Unit> = IdleState,
        val purchaseError: TaraError? = null,
        val selectedAccount: WalletOption? = null,
    ) {
        val isOtpValid: Boolean
            get() = otpCode.isValid()

        init {
            // The code is valid only when it has exactly six characters, so "12345" fails and
            // "123456" passes.
            otpCode.setValidation {
                val value = otpCode.data ?: ""
                value.isNotEmpty() && value.length == 6
            }
        }
    }
}
