/*
 * A view-model countdown that ticks from 10 while exposing the count and a Counting/Ended flag as
 * state. start resets the state and launches a coroutine that decrements once per second and then
 * marks Ended. countingJob stays set after the countdown finishes, so start does nothing until
 * cancelCountingJob clears it.
 */
package taxi.tap30.passenger.feature.home

import androidx.lifecycle.LifecycleObserver
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.fenbenix.InitialStateViewModel

class CountdownViewModel(
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<CountdownViewModel.State>(CountdownViewModel.State(), coroutineDispatcherProvider),
    LifecycleObserver {

    enum class CountdownState {
        Counting,
        Ended
    }

    data class State(
        val countdown: Int = 10,
        val countdownState: CountdownState = CountdownState.Counting
    )

    /**
     * A non-null value means a countdown is running or has finished without being cancelled. start
     * treats either case as already started.
     */
    var countingJob: Job? = null

    fun cancelCountingJob() {
        countingJob?.cancel()
        countingJob = null
    }

    fun start() {
        if (countingJob == null) {
            // Resets the count to 10 and sets countdownState back to Counting.
            applyState { copy(countdown = 10, countdownState = CountdownState.Counting) }
            startCountingDown()
        }
    }

    fun startCountingDown() {
        // This cancels any earlier job, so two loops never decrement the same state.
        cancelCountingJob()
        countingJob = launch {
            withContext(ioDispatcher()) {
                // Decrements once per second until the countdown drops below zero
                while (currentState.countdown >= 0) {
                    delay(1000)
                    applyState { copy(countdown = currentState.countdown - 1) }
                }
                applyState { copy(countdownState = CountdownState.Ended) }
            }
        }
        if (currentState.countdownState == CountdownState.Counting) {
            countingJob?.start()
        }
    }
}
