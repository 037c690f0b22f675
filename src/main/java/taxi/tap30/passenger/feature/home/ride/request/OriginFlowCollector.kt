/*
 * A suspend block that tells the ride suggestion view model whether the origin-editing page is
 * open, reading the selected page from the State when it runs.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.runtime.State
import app.resources7.OriginSelectViewModel
import app.fragment.observer.RideSuggestionViewModel
import taxi.tap30.passenger.feature.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class OriginFlowCollector(
    private val rideSuggestionViewModel: RideSuggestionViewModel,
    private val originState: State<OriginSelectViewModel.State>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes true only when the selected page is EditOrigin; any other page passes false.
        rideSuggestionViewModel.onOriginPageOpened(
            originState.value.selectedPage == HomeViewModel.HomePage.EditOrigin
        )
    }
}
