/*
 * Reports that a search result was chosen by passing its id and the given coordinates to the view
 * model's search-approved use case.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope
import app.resources7.SearchResult
import search.model.PreselectedFromSearch
import taxi.tap30.passenger.domain.entity.toLocation

internal class SendSearchFeedbackCoroutine(private val viewModel: HomeViewModel, private val searchResult: SearchResult, private val latLng: LatLng) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Exceptions from execute are not caught here.
        viewModel.searchApprovedUseCase.execute(PreselectedFromSearch(searchResult.id, latLng.toLocation()))
    }
}
