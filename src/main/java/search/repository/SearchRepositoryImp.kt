/*
 * Passes search calls through to SearchApi and keeps no state of its own. Domain Coordinates are
 * turned into DTOs on the way out, and responses are mapped into domain result items on the way
 * back. selectSearch and approveSearch only send a request and ignore any reply.
 */
package search.repository

import app.search.remote.SearchApi
import app.search.remote.toSearchCityResultItems
import app.search.remote.toSearchResultItem
import search.model.ApproveSearchRequest
import search.model.PreselectedFromSearch
import search.model.SearchCityRequest
import search.model.SearchCityResultItem
import search.model.SearchRequest
import search.model.SearchResultItem
import search.model.SelectSearchRequest
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates

@Suppress("SpellCheckingInspection")
class SearchRepositoryImp(private val searchApi: SearchApi) : SearchRepository {
    override suspend fun search(
        query: String?,
        location: Coordinates?,
        camera: Coordinates?,
        iconVersion: String
    ): List<SearchResultItem> {

        val response = searchApi.search(
            body = SearchRequest(
                query,
                location?.toCoordinatesDto(),
                camera?.toCoordinatesDto(),
                iconVersion
            )
        )

        // Any exception from the call reaches the caller unchanged; an empty address list simply
        // yields an empty result.
        return response.data.addresses.map {
            it.toSearchResultItem()
        }
    }

    override suspend fun selectSearch(query: String) {
        searchApi.selectSearch(SelectSearchRequest(query))
    }

    override suspend fun searchCity(query: String): List<SearchCityResultItem> {
        // A null response, a null from getOrNull or null data all become an empty list, so here a
        // failed lookup looks the same as no matches.
        return searchApi.searchCity(SearchCityRequest(query))?.getOrNull()?.data?.toSearchCityResultItems()
            ?: emptyList()
    }

    override suspend fun approveSearch(preselectedFromSearch: PreselectedFromSearch) {

        searchApi.approveSearch(
            body = ApproveSearchRequest(
                searchResultId = preselectedFromSearch.searchResultId,
                approvedLocation = preselectedFromSearch.selectedLocation.toCoordinatesDto()
            )
        )

    }
}
