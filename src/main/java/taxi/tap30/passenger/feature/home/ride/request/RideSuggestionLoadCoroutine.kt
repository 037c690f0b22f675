/*
 * Reads the suggestion state once and reports its ride to the home view model as loaded only when
 * the ride is a Success with non-null data.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.runtime.State
import app.state.Success
import app.fragment.observer.RideSuggestionViewModel

class RideSuggestionLoadCoroutine(
    private val screen: RideRequestScreen,
    private val state: State<RideSuggestionViewModel.RideSuggestionState>
) {
    suspend operator fun invoke() {
        if (state.value.ride is Success) {
            state.value.ride.data?.let { ride ->
                screen.homeViewModel.rideSuggestionRequestIsLoaded(ride)
            }
        }
    }
}
