/*
 * Asks the view model's smart-location repository for a destination suggestion at the stored
 * coordinate. It returns the suggestion as a Result, and any exception thrown by the lookup
 * becomes a failure instead of propagating.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.SmartLocation

class DestinationSuggestionFetcher(
    private val coroutine: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val latLng: LatLng,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<SmartLocation> = runCatching {
        with(viewModel) {
            smartLocationRepository.getDestinationSuggestion(latLng.latitude, latLng.longitude)
        }
    }
}
