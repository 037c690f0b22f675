/*
 * Drives a direct debit confirmation screen by holding the entered code and the outcome of
 * submitting it in State, with a separate 60-second countdown exposed through timerState. The
 * countdown starts at construction and restarts whenever the phone number store reports a Success
 * after its first emission. sendConfirmationCode reads the stored code, marks the request Loading,
 * runs the use case on the IO dispatcher and records Success or Fail.
 */
package app.directdebit3

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import sms.clearErrors
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import app.util2.getNumericChars
import directdebit.registration.PhoneNumberStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DirectDebitConfirmationViewModel internal constructor(
    private val registrationId: String,
    directDebitId: String,
    private val registrationRepository: PhoneNumberStore,
    private val confirmationUseCase: ConfirmDirectDebitUseCase,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<DirectDebitConfirmationViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Holds the running countdown so that starting a new one first cancels the old one.
     */
    private var timerJob: Job? = null

    private val mutableTimerState = MutableStateFlow<State.TimerState<Int>>(State.TimerState.TimerIdle)

    data class State(
        val confirmationState: Resource<Unit> = IdleState,
        val sendConfirmation: Resource<Unit> = IdleState,
        val confirmationCode: String? = null
    ) {
        sealed class TimerState<out T> {
            abstract val data: T?

            object TimerIdle : TimerState<Nothing>() {
                override val data: Nothing?
                    get() = null
            }

            object TimerFinished : TimerState<Nothing>() {
                override val data: Nothing?
                    get() = null
            }

            /**
             * Carries the seconds left, counting from 60 down to 1.
             */
            data class TimerRunning<out T>(override val data: T) : TimerState<T>()
        }
    }

    init {
        startTimer()
        observePhoneNumberState()
    }

    fun clearErrors() =
        applyState {
            // Only the confirmation result is reset; the entered code stays as it is.
            copy(confirmationState = confirmationState.clearErrors())
        }

    // Keeps only digits and at most five of them
    fun confirmationCodeUpdated(code: String?) = applyState {
        // A null input stays null, which sendConfirmationCode treats as nothing to send.
        val numericChars = code?.getNumericChars()?.take(5)
        copy(confirmationCode = numericChars)
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    // Restarts the countdown whenever a later registration state succeeds
    private fun observePhoneNumberState() {
        launch {
            // drop(1) skips the state present at subscription, so only later successes restart the
            // countdown.
            registrationRepository.registrationState()
                .drop(1)
                .filter { it is Success }
                .collect {
                    restartTimer()
                }
        }
    }


    private fun restartTimer() {
        cancelTimer()
        startTimer()
    }

    // Counts down from 60 seconds, one tick per second
    private fun startTimer() {
        cancelTimer()
        timerJob = launch {
            for (i in 60 downTo 1) {
                mutableTimerState.value = State.TimerState.TimerRunning(i)
                withContext(ioDispatcher()) {
                    // Each tick waits 1000 ms, so an uninterrupted run lasts about 60 seconds.
                    delay(1000)
                }
            }
            // Reached only when the loop completes; a cancelled countdown leaves the last
            // TimerRunning value in place.
            mutableTimerState.value = State.TimerState.TimerFinished
        }
    }

    fun sendConfirmationCode() =
        launch {
            // With no code entered, the call returns without touching state.
            val confirmationCode = currentState.confirmationCode ?: return@launch
            // Loading marks a request in flight, so repeated taps before it settles return here
            // and send no second confirmation.
            if (currentState.confirmationState is Loading) return@launch
            applyState {
                copy(confirmationState = Loading)
            }

            runCatching {
                withContext(ioDispatcher()) {
                    // The registration id is passed as the second code.
                    confirmationUseCase.execute(confirmationCode = confirmationCode, secondCode = registrationId)
                }
            }.fold(
                onSuccess = {
                    applyState {
                        copy(confirmationState = Success(Unit))
                    }
                },
                onFailure = { error ->
                    applyState {
                        // Fail keeps both the throwable and what errorParser derives from it.
                        copy(confirmationState = Fail(error, errorParser.parse(error)))
                    }
                }
            )
        }

    /**
     * Exposed read-only; collectors see TimerIdle only until the countdown started in init sets
     * its first value.
     */
    fun timerState(): StateFlow<State.TimerState<Int>> = mutableTimerState
}
