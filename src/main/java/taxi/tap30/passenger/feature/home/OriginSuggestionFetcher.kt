/*
 * Runs the view model's origin-suggestion use case for the stored coordinate within the stored
 * coroutine scope. It returns the suggestion, which may be null, or any thrown exception as a
 * Result.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.OldOriginSuggestion

class OriginSuggestionFetcher(
    private val coroutine: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val latLng: LatLng,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<OldOriginSuggestion?> = runCatching {
        with(viewModel) {
            originSuggestionUseCase.execute(coroutine, latLng)
        }
    }
}
