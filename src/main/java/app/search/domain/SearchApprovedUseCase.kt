/*
 * Reports an approved search selection to the search repository.
 */
package app.search.domain

import search.model.PreselectedFromSearch
import search.repository.SearchRepository

class SearchApprovedUseCase(private val searchRepository: SearchRepository) {
    suspend fun execute(item: PreselectedFromSearch) {
        // Any failure is only printed, so callers never receive an exception.
        try {
            searchRepository.approveSearch(item)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
