/*
 * Reports acceptance of a suggested origin to the smart location repository, as a suspend block
 * taking a coroutine scope.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.toLocation

internal class SendOriginFeedbackCoroutine(private val scope: CoroutineScope, private val viewModel: HomeViewModel, private val latLng: LatLng) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Errors from the request are caught and dropped.
        runCatching {
            // Type SUGGESTION and feedback YES are fixed, and only the coordinates vary.
            val feedbackRequest = SuggestionFeedbackRequest(latLng.toLocation(), SmartLocationType.SUGGESTION, SmartLocationFeedbackType.YES)
            viewModel.smartLocationRepository.sendFeedbackSuggestion(feedbackRequest)
        }
    }
}
