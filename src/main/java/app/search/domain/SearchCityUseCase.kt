/*
 * Passes a city search query straight to the search repository and returns its result items.
 */
package app.search.domain

import search.model.SearchCityResultItem
import search.repository.SearchRepository

class SearchCityUseCase(private val searchRepository: SearchRepository) {

    suspend fun execute(query: String): List<SearchCityResultItem> {
        return searchRepository.searchCity(query)
    }
}
