/*
 * Draws origin suggestions on the map and reports clicks on them as feedback. The shared map view
 * model pushes its origin suggestions into a state flow. Two coroutines started in onCreated each
 * combine that flow with an enable flag: one draws the suggestions whose preSelected is true, and
 * the other draws those whose preSelected is false. A selected suggestion that has an id is logged
 * and sent to the shared feedback view model as positive general-origin-suggestion feedback.
 */
package taxi.tap30.passenger.ride.request.map.container

import events.clickOriginSuggested
import analytics2.log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import evvomex.DestinationBottomSheetViewModel
import feedback.FeedbackViewModel
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.SuggestionFeedback

internal class OriginSuggestionMapContainer(private val fragment: Fragment) :
    LocationSuggestionMapContainer(fragment) {

    /**
     * Enable flag for suggestions whose preSelected is false. It defaults to a flow that emits
     * true once, so those suggestions are drawn unless a controller replaces it.
     */
    private var staticSuggestionsEnabled: Flow<Boolean> = flowOf(true)
    /**
     * Enable flag for suggestions whose preSelected is true, with the same default of always
     * enabled.
     */
    private var dynamicSuggestionsEnabled: Flow<Boolean> = flowOf(true)

    /**
     * Latest suggestion list copied from the map view model state. It starts empty, so both
     * drawing coroutines first pass an empty list to the map.
     */
    private val originSuggestions = MutableStateFlow<List<SuggestedLocation>>(emptyList())
    val originSuggestionFlow: StateFlow<List<SuggestedLocation>>
        get() = originSuggestions

    private val mapViewModel by fragment.sharedViewModel<DestinationBottomSheetViewModel>()
    private val suggestionViewModel by fragment.sharedViewModel<FeedbackViewModel>()

    private var drawJob: Job? = null

    override fun onCreated() {
        // The controller flows are read when this coroutine runs, so the setters must be called
        // before then to have any effect. Its collectors never complete, so each start replaces
        // those of the previous one.
        drawJob?.cancel()
        drawJob = fragment.lifecycleScope.launchWhenCreated {
            originSuggestions
                .map { originSuggestions -> if (originSuggestions.isEmpty()) null else originSuggestions }
                .stateIn(mapViewModel)

            launch {
                // combine emits again when either the flag or the list changes. The list argument
                // is ignored, and the current list is read from originSuggestions.value and
                // filtered. A suggestion whose preSelected is null passes neither filter, so it is
                // never drawn.
                combine(dynamicSuggestionsEnabled, originSuggestions) { isEnabled, _ -> isEnabled }.collect { isEnabled ->
                    mapState.applyOnMap {
                        updateOriginSuggestionsOnMap(
                            suggestedLocations =
                            if (isEnabled) originSuggestions.value
                                .filter { it.preSelected == true } else emptyList()
                        )
                    }
                }
            }

            launch {
                combine(staticSuggestionsEnabled, originSuggestions) { isEnabled, _ -> isEnabled }.collect { isEnabled ->
                    mapState.applyOnMap {
                        updateOriginSuggestionsOnMap(
                            suggestedLocations =
                            if (isEnabled) originSuggestions.value
                                .filter { it.preSelected == false } else emptyList()
                        )
                    }
                }
            }
        }

        // Each state from the shared map view model replaces the list, which makes both coroutines
        // above redraw. Observation follows the fragment's view lifecycle.
        mapViewModel.observe(fragment.viewLifecycleOwner) { state ->
            mapState.applyOnMap { originSuggestions.value = state.originSuggestions }
        }
    }

    override fun onLocationSelected(suggestedLocation: SuggestedLocation) {
        // A suggestion without an id is ignored, so nothing is logged and no feedback is sent.
        val suggestionId = suggestedLocation.id ?: return

        log(clickOriginSuggested)
        // A click counts as a YES answer of type GENERAL_ORIGIN_SUGGESTION for that suggestion id.
        suggestionViewModel.feedbackOccurs(
            SuggestionFeedback(
                suggestionId = suggestionId,
                userFeedback = SuggestionFeedback.UserFeedback.YES,
                feedbackType = SuggestionFeedback.FeedbackType.GENERAL_ORIGIN_SUGGESTION
            )
        )
    }

    /**
     * Sets a flow of boolean to control dynamic suggestions
     * */
    fun setEnableDynamicController(dynamicSuggestion: Flow<Boolean>) {
        dynamicSuggestionsEnabled = dynamicSuggestion
    }

    /**
     * Sets a flow of boolean to control static suggestions
     * */
    fun setEnableStaticController(staticSuggestion: Flow<Boolean>) {
        staticSuggestionsEnabled = staticSuggestion
    }
}
