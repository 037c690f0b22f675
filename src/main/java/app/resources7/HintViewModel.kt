/*
 * A view model that decides which tutorial and onboarding hints may be shown, using a hints data
 * store. On creation it refreshes hints from the store on the IO dispatcher and starts collecting
 * the store's hint stream. An emission that arrives while the state is still Empty moves it to
 * Loaded. Per-screen seen flags and the onboarding-shown flag live only in memory. Accept and
 * shown events are passed on to the store.
 */
package app.resources7

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.BaseStatefulViewModel
import app.flow.CoroutineDispatcherProvider
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.feature.home.HomeScreenTarget
import hints.HintsDataStore

class HintViewModel(
    private val hintsDataStore: HintsDataStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseStatefulViewModel<HintViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Returns true only when the store holds a tutorial key for this hint; the lookup runs on the
     * caller's thread, not the IO dispatcher.
     */
    fun canShowTutorialHint(hint: HintKey): Boolean {
        val tutorialKey = hintsDataStore.getTutorialKey(hint)
        return tutorialKey != null
    }

    fun fullFillTutorialHint(hint: HintKey) {
        launch {
            // Failures are ignored here
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markTutorialAsFulfilled(hint)
                }
            }
        }
    }

    fun observeHints(): Job {
        return launch {
            hintsDataStore.observeHints()
                .collect { dto ->
                    if (currentState.state is TutorialState.Empty) {
                        // The emitted value is not used; the flag is recomputed for the fixed
                        // "rideSuggestionTutorial" key, and once the state is Loaded, later
                        // emissions leave it unchanged.
                        applyState { copy(state = TutorialState.Loaded(canShowTutorialHint(HintKey("rideSuggestionTutorial")))) }
                    }
                }
        }
    }

    fun markShowTutorialHintAsShown(hint: HintKey) {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markTutorialAsSeen(hint)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Both calls launch coroutines, so the refresh and the collection run concurrently; the first
     * emission may arrive before the refresh finishes.
     */
    override fun onCreate() {
        super.onCreate()
        updateHints()
        observeHints()
    }

    fun updateHints() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.getAndUpdateHints()
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun shouldShowDestinationOnboardingTutorial(): Boolean {
        return hintsDataStore.shouldShowOnboardingTutorial();
    }

    sealed class TutorialState {

        object Empty : TutorialState()

        data class Loaded(
            val preFindingTutorial: Boolean = false
        ) : TutorialState()
    }

    data class State(
        val state: TutorialState = TutorialState.Empty
    )

    /**
     * Held only in memory, so it resets with each new view model, unlike the store's record.
     */
    private var onboardingTutorialShown = false

    fun shownOnBoardingTutorial(): Boolean {
        return onboardingTutorialShown
    }

    fun shownDestinationOnboardingTutorial() {
        onboardingTutorialShown = true
        hintsDataStore.shownOnboardingTutorial()
    }

    fun acceptedOnboardingTutorial() {
        hintsDataStore.acceptedOnboardingTutorial()
    }

    /**
     * These flags limit the destination-first hint to once per screen for each view model
     * instance.
     */
    private var originScreenHintSeen = false
    private var destinationScreenHintSeen = false

    fun canShowDestinationFirstHint(hintSource: HomeScreenTarget): Boolean {
        // The store check short-circuits the screen flags; for example, if the store allows it but
        // the origin hint was already seen, the result is false.
        return hintsDataStore.shouldShowDestinationFirstHint() && when (hintSource) {
            HomeScreenTarget.SelectOriginScreen -> !originScreenHintSeen
            HomeScreenTarget.SelectDestinationScreen -> !destinationScreenHintSeen
        }
    }

    /**
     * The boolean parameter is ignored; each call marks the given screen as seen.
     */
    fun hintIsSeen(hintSource: HomeScreenTarget, boolean: Boolean) {
        when (hintSource) {
            HomeScreenTarget.SelectOriginScreen -> originScreenHintSeen = true
            HomeScreenTarget.SelectDestinationScreen -> destinationScreenHintSeen = true
            else -> {}
        }
    }
}
