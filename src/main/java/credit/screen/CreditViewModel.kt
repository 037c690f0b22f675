/*
 * Keeps the credit screen's State. A collector started at construction copies each emitted credit
 * status into currentCredit, and each charge moves increaseCredit from InFlight to Loaded, or to
 * Failed with the parsed error. clearChargeToken sets it back to Uninitialized. Every update goes
 * through applyState with a copy of the immutable State.
 */
package credit.screen

import app.update.Async
import app.update.Failed
import app.update.Loaded
import app.update.InFlight
import app.update.Uninitialized
import app.plate.model.CreditLoadState
import app.plate.model.IncreaseCredit
import app.plate.model.ObserveCreditUseCase
import app.flow.CoroutineDispatcherProvider
import app.errors2.ErrorParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.CreditIncreaseUseCase
import app.util.StateViewModel

class CreditViewModel(
    private val observeCredit: ObserveCreditUseCase,
    private val chargeCredit: CreditIncreaseUseCase,
    private val errorParser: ErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StateViewModel<CreditViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        observeUserCredit()
    }

    fun chargeUserCredit(amount: Long) {
        // InFlight is set before the coroutine starts, so observers see it before the charge
        // returns.
        applyState { copy(increaseCredit = InFlight) }
        launch {
            withContext(ioDispatcher()) {
                // Any throwable from the charge becomes Failed rather than escaping the coroutine.
                runCatching {
                    chargeCredit(amount)
                }.onSuccess { increase ->
                    applyState { copy(increaseCredit = Loaded(increase)) }
                }.onFailure { throwable ->
                    applyState { copy(increaseCredit = Failed(throwable, errorParser.parse(throwable))) }
                }
            }
        }
    }

    fun clearChargeToken() {
        applyState { copy(increaseCredit = Uninitialized) }
    }

    fun observeUserCredit() {
        launch {
            // The collect call suspends while the flow runs, so each emission updates
            // currentCredit.
            observeCredit.creditStatusFlow.collect { credit ->
                applyState { copy(currentCredit = credit) }
            }
        }
    }

    /**
     * Until the first status arrives, currentCredit reads Failed.
     */
    data class State(
        val currentCredit: CreditLoadState = CreditLoadState.Failed,
        val increaseCredit: Async<IncreaseCredit> = Uninitialized
    )
}
