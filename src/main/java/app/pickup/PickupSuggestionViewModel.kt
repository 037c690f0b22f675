/*
 * Fetches pickup suggestions for a destination and holds them as view state. Construction starts
 * the fetch; the repository call runs on the IO dispatcher inside runCatching, and a success
 * replaces the suggestion list while a failure is only printed.
 */
package app.pickup

import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pickup.PickupSuggestionRepository
import taxi.tap30.SuggestedLocation

class PickupSuggestionViewModel(
    destination: LatLng,
    private val getPickupSuggestions: PickupSuggestionRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    InitialStateViewModel<PickupSuggestionViewModel.State>(State(),coroutineDispatcherProvider) {

    init {
        loadSuggestions(destination)
    }

    /**
     * The guard reads state before launching, so an empty or failed result allows another fetch,
     * and two calls made before the first finishes both fetch.
     */
    fun loadSuggestions(latLng: LatLng) {
        // Suggestions are loaded only once
        if (currentState.pickupSuggestions.isNotEmpty()) return
        launch {
            val pickupSuggestionsResult = withContext(ioDispatcher()) {
                kotlin.runCatching { getPickupSuggestions.execute(latLng) }
            }
            pickupSuggestionsResult.fold(
                { suggestions ->
                    applyState {
                        copy(pickupSuggestions = suggestions)
                    }
                },
                { e -> e.printStackTrace() }
            )

        }
    }

    data class State(
        val pickupSuggestions: List<SuggestedLocation> = emptyList()
    )
}
