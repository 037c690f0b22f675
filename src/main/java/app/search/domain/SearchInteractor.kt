package app.search.domain

import search.model.SearchResultItem
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Searches addresses for a query (null or empty for the default results) around the camera.
 */
abstract class SearchInteractor {
    abstract suspend fun coroutine(
        query: String?,
        cameraLocation: Coordinates,
        version: String
    ): List<SearchResultItem>
}
