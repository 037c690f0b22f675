/*
 * Holds promotion hints from HintsDataStore as a Resource in the view model state, starts loading
 * them on construction, and records seen hints in the background.
 */
package app.feature.hints

import hints.HintsDataStore
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

class PromotionHintsViewModel(
    private val hintsDataStore: HintsDataStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    InitialStateViewModel<PromotionHintsViewModel.State>(
        initialState = State(),
        dispatcherProvider = coroutineDispatcherProvider
    ) {

    init {
        loadHints()
    }

    fun loadHints() {
        // Loading means the first emission is still awaited, so calls in that window return
        // without starting another collector.
        if (currentState.promotions is Loading) return
        launch {
            applyState { it.copy(promotions = Loading) }
            // Only obtaining the flow runs on the IO dispatcher; collecting it and updating state
            // continue in the launch context, and a null emission is stored as Success with an
            // empty list.
            withContext(ioDispatcher()) {
                hintsDataStore.promotions()
            }.collect { promotionHints ->
                applyState { it.copy(promotions = Success(promotionHints ?: emptyList())) }
            }
        }
    }

    fun markHintAsSeen(key: String) {
        launch {
            // runCatching discards any failure from the store write, so a failed mark neither
            // crashes the coroutine nor changes state.
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markTutorialAsSeen(HintKey(key))
                }
            }
        }
    }

    /**
     * Data class represents states of UI
     */
    data class State(
        val promotions: Resource<List<Hint.GeneralHint>> = IdleState
    )
}
