/*
 * Sends feedback on a suggested destination, with its kind given by the caller, to the smart
 * location repository as a suspend block taking a coroutine scope.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.toLocation

internal class SendDestinationFeedbackCoroutine(private val scope: CoroutineScope, private val viewModel: HomeViewModel, private val latLng: LatLng, private val type: SmartLocationFeedbackType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Any failure of the request is caught and discarded, so the block completes normally.
        runCatching {
            val feedbackRequest = SuggestionFeedbackRequest(latLng.toLocation(), SmartLocationType.DESTINATION, type)
            viewModel.smartLocationRepository.sendFeedbackSuggestion(feedbackRequest)
        }
    }
}
