/*
 * Wraps SearchApi for search suggestions and result ranking in two styles: suspend functions
 * (search, rankSearch) and RxJava ones returning Single and Completable (searchAddress,
 * rankSearchResult). Both pairs build the same request DTOs through RequestMapper, and both search
 * variants map each server suggestion into an ArrayList of SearchSuggestion in server order.
 */
package app.passenger.data

import app.driver.RequestMapper
import app.driver.mapToSearchSuggestion
import io.reactivex.Completable
import io.reactivex.Single
import passenger.api.SearchApi2
import taxi.tap30.api.SearchApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SearchSuggestion

class SearchRepositoryImpl(
    val api: SearchApi
) : SearchApi2 {

    override suspend fun search(query: String, myLocation: Coordinates): ArrayList<SearchSuggestion> {
        return api.search(RequestMapper.mapToSearchAddressRequestDto(query, myLocation)).data.suggestions.mapTo(ArrayList()) { suggestion ->
            mapToSearchSuggestion(suggestion)
        }
    }

    /**
     * Unlike rankSearchResult, this accepts a null origin and passes it on to the mapper.
     */
    override suspend fun rankSearch(
        query: String,
        rankSearchOrigin: Coordinates?,
        place: Place
    ) {
        // The response is ignored; only a thrown error reaches the caller.
        api.rankSearch(RequestMapper.mapToRankSearchRequestDto(query, rankSearchOrigin, place))
    }

    override fun searchAddress(
        query: String,
        currentLocation: Coordinates
    ): Single<List<SearchSuggestion>> {
        return api.searchAddress(
            RequestMapper.mapToSearchAddressRequestDto(
                query,
                currentLocation
            )
        ).map { it ->
            it.data.suggestions.mapTo(ArrayList()) { mapToSearchSuggestion(it) }
        }
    }

    override fun rankSearchResult(
        query: String,
        currentLocation: Coordinates,
        selectedPlace: Place
    ): Completable {
        // The response body is dropped, so the Completable signals only success or error.
        return api.rankSearchResult(RequestMapper.mapToRankSearchRequestDto(query, currentLocation, selectedPlace)).toCompletable()
    }
}
