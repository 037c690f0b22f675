package search.repository

import search.model.PreselectedFromSearch
import search.model.SearchCityResultItem
import search.model.SearchResultItem
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Address search: results for a query near a location, the selected and approved results, and
 * city search.
 */
interface SearchRepository {
    suspend fun search(
        query: String?,
        location: Coordinates?,
        camera: Coordinates?,
        iconVersion: String
    ): List<SearchResultItem>

    suspend fun selectSearch(query: String)

    suspend fun searchCity(query: String): List<SearchCityResultItem>

    suspend fun approveSearch(preselectedFromSearch: PreselectedFromSearch)
}
