/*
 * Holds the credit state for the UI and fills it from a payment-setting flow. On construction it
 * starts collecting that flow and writes each non-null setting's tapsiCreditInfo into State as
 * Success. It also launches a fetch on the IO dispatcher that waits until user auth is past init
 * and then tries up to three times. The fetch writes no state itself, so its result reaches the UI
 * only through the flow. paymentUpdated runs one more fetch, with no retries.
 */
package app.credit.di

import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import auth.user.UserStatusStore2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import payment.PaymentManager
import payment2.Action
import payment2.PaymentSettingSource
import taxi.tap30.passenger.domain.entity.CreditInfo

class CreditViewModel(
    private val creditDataStore: PaymentManager,
    private val fetchPaymentSettingUseCase: Action,
    private val userDataStore: UserStatusStore2,
    private val getPaymentSettingFlowUseCase: PaymentSettingSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<CreditViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {
    init {
        subscribeToCreditDataStore()
        getCredit()
    }

    private fun getCredit() {
        launch {
            withContext(ioDispatcher()) {
                // Suspends until the auth status stream emits a value past init, so no fetch is
                // tried before that.
                userDataStore.userAuthStatusStream.filter { it.isPastInit }.first()

                // runCatching captures the last exception, and its Result is discarded.
                runCatching {
                    // Fetch the payment setting, trying up to three times two seconds apart
                    val count = 3
                    val delayMillis = 2000L
                    var counter = 0
                    var error: Exception? = null
                    // Trace: each failure bumps counter and waits two seconds, and the third
                    // failure is rethrown at once, so there are at most three calls and four
                    // seconds of waiting.
                    while (counter < count) {
                        try {
                            fetchPaymentSettingUseCase.execute()
                            return@runCatching
                        } catch (e: Exception) {
                            error = e
                            counter++
                            if (count <= counter) {
                                throw e
                            }
                            delay(delayMillis)
                        }
                    }
                    throw error!!
                }
            }
        }
    }

    private fun subscribeToCreditDataStore() = launch {
        getPaymentSettingFlowUseCase.execute()
            .filterNotNull()
            .collect { setting ->
                applyState { currentState.copy(credit = Success(setting.tapsiCreditInfo)) }
            }
    }

    fun paymentUpdated() {
        fetchPaymentSettingUseCase.execute()
    }

    data class State(
        val credit: Resource<CreditInfo?> = IdleState
    )
}
