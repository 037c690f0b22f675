/*
 * Holds receipt screen state: the user's current credit and the outcome of a credit charge. At
 * construction it starts collecting a credit status flow that updates currentCredit.
 * chargeUserCredit runs one charge at a time on the IO dispatcher and records the result in
 * increaseCredit. Every update goes through applyState, copying the prior State.
 */
package order.ordersubmission

import usecase.CreditIncreaseUseCase
import app.flow.CoroutineDispatcherProvider
import app.plate.model.CreditAndCurrency
import app.plate.model.CreditLoadState
import app.plate.model.IncreaseCredit
import app.plate.model.ObserveCreditUseCase
import app.plate.model.toCreditAndCurrency
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderReceiptViewModel(
  private val chargeCredit: CreditIncreaseUseCase,
  private val observeCredit: ObserveCreditUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StateViewModel<OrderReceiptViewModel.State>(
  initialState = State(),
  dispatcherProvider = coroutineDispatcherProvider
) {

  data class State(
    val currentCredit: Async<CreditAndCurrency> = Uninitialized,
    val increaseCredit: Async<IncreaseCredit> = Uninitialized
  )

  /**
   * Collection starts at construction, so Uninitialized credit is replaced once the flow first
   * emits.
   */
  init { observeCreditStatus() }

  fun chargeUserCredit(amount: Long) {
    // InFlight marks a charge in flight, so repeat calls are ignored until it ends
    // as Loaded or Failed.
    if (currentState.increaseCredit is InFlight) return
    // Set before launching, so a call made before the coroutine starts already sees InFlight.
    applyState { copy(increaseCredit = InFlight) }

    launch {
      // Any exception from the charge becomes Failed instead of escaping the coroutine.
      runCatching {
        withContext(ioDispatcher()) {
          chargeCredit(amount)
        }
      }.onSuccess { increase ->
        applyState { copy(increaseCredit = Loaded(data = increase)) }
      }.onFailure { throwable ->
        applyState { copy(increaseCredit = Failed(throwble = throwable)) }
      }
    }
  }

  fun observeCreditStatus() {
    launch {
      // Each emission is handled in order until the flow completes.
      observeCredit.creditStatusFlow.collect { status ->
        when (status) {
          is CreditLoadState.LoadedCreditAndCurrency -> {
            applyState {
              copy(currentCredit = Loaded(data = status.toCreditAndCurrency()))
            }
          }
          CreditLoadState.Loading -> {
            applyState { copy(currentCredit = InFlight) }
          }
          // A failed load keeps the previous value, so Loading then Failed leaves InFlight.
          CreditLoadState.Failed -> Unit
        }
      }
    }
  }
}
