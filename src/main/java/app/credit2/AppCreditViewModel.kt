/*
 * Loads the user's credit each time the authentication flow reports an authenticated user, writing
 * every load state both into this view model's state and into the credit state updater.
 * Construction starts the first load. A failed load schedules a retry after a growing delay, and
 * the retry restarts the whole collection.
 */
package app.credit2

import credit2.CreditStateUpdater
import credit2.GetCreditUseCase
import app.plate.model.CreditAndCurrency
import app.flow.CoroutineDispatcherProvider
import app.startup.IsUserAuthenticatedUseCase
import app.update.InFlight
import app.update.Failed
import app.update.Async
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppCreditViewModel(
    val getUserCredit: GetCreditUseCase,
    val updateUserCreditState: CreditStateUpdater,
    val userAuthenticationState: IsUserAuthenticatedUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StateViewModel<AppCreditViewModel.State>(AppCreditViewModel.State(), coroutineDispatcherProvider) {

    /**
     * Wait before the next retry, in milliseconds. It is reset to 0 on success, so the first retry
     * after a success runs without waiting.
     */
    var retryDelay: Long = 0L

    private var creditJob: Job? = null

    init {
        getCreditWhenUserAuthenticated()
    }

    fun getCreditWhenUserAuthenticated() {
        applyState { it.copy(currentCredit = InFlight) }
        updateUserCreditState(InFlight)
        // Stops any earlier collection so only one runs, since every retry calls this method
        // again.
        creditJob?.cancel()
        creditJob = launch {
            userAuthenticationState().collect { isAuthenticated ->
                if (isAuthenticated) {
                    runCatching {
                        withContext(ioDispatcher()) {
                            getUserCredit()
                        }
                    }.onSuccess { credit ->
                        applyState { it.copy(currentCredit = Loaded(credit)) }
                        updateUserCreditState(Loaded(credit))
                        retryDelay = 0
                    }.onFailure {
                        // runCatching also catches cancellation, so it is rethrown to keep a
                        // cancelled job from being treated as a failure and retried.
                        if (it is CancellationException) throw it
                        updateUserCreditState(Failed(it))
                        applyState { prevState -> prevState.copy(currentCredit = Failed(it)) }
                        // The retry runs in its own coroutine, outside creditJob, so the cancel in
                        // the restart it triggers does not stop it.
                        retryCredit()
                    }
                }
            }
        }
    }

    fun retryCredit() {
        launch {
            delay(retryDelay)
            // Grow the wait by 5 seconds per failed attempt, up to 30 seconds
            if (retryDelay < 30000) {
                retryDelay += 5000
            }
            getCreditWhenUserAuthenticated()
        }
    }

    data class State(
        val currentCredit: Async<CreditAndCurrency> = Uninitialized
    )
}
