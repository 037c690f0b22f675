/*
 * When created, this view model starts collecting the education hint stream for one fixed hint key
 * on the IO dispatcher. Each non-null hint becomes a Success in State and sets
 * shouldShowOnboarding to true. After the state update, a separate coroutine marks that hint's key
 * as seen. State starts as IdleState with the flag false until a hint arrives.
 */
package app.bralavex.viewmodel

import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import payment.method.usecase.MarkHintSeenUseCase
import taxi.tap30.api.Hint
import hintusecase.GetTaraIpgEducationHintUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull

class OnBoardingTaraViewModel(
    private val getTaraIpgEducationHintUseCase: GetTaraIpgEducationHintUseCase,
    private val markHintAsSeenUseCase: MarkHintSeenUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<OnBoardingTaraViewModel.State>(OnBoardingTaraViewModel.State(), coroutineDispatcherProvider) {

    init {
        // Collection starts in init, so state can change before any observer subscribes.
        observeOnboardingData()
    }

    private fun markAsSeen(hintKey: String) {
        launch {
            withContext(ioDispatcher()) {
                // runCatching drops any exception, so a failed mark leaves State untouched and is
                // not retried.
                runCatching { markHintAsSeenUseCase.execute(hintKey) }
            }
        }
    }

    private fun observeOnboardingData() {
        launch {
            withContext(ioDispatcher()) {
                getTaraIpgEducationHintUseCase.execute(hintKey = Hint.taraRegistrationEducationKey)
                    .filterNotNull()
                    .collect { hint ->
                        applyState {
                            copy(
                                education = Success(hint),
                                shouldShowOnboarding = true,
                            )
                        }
                        // Runs after applyState for every emitted hint, so repeated emissions of
                        // the same hint mark its key again each time.
                        markAsSeen(hint.key.value)
                    }
            }
        }
    }

    data class State(
        val education: Resource<Hint.FeatureEducationHint> = IdleState,
        val shouldShowOnboarding: Boolean = false,
    )


}
