/*
 * Runs a place search and returns its results, each with a distance from the user. The search is
 * sent both the camera position and the user's location, which is first awaited from the location
 * source. Each result the repository returns is then rebuilt by the distance updater.
 */
package app.search.domain

import app.location4.LocationSource
import search.model.SearchResultItem
import search.repository.SearchRepository
import taxi.tap30.passenger.domain.entity.Coordinates

class SearchQueryCoroutineUseCase(
    private val userLocationDataStore: LocationSource,
    private val searchRepository: SearchRepository,
    private val searchResultDistanceUpdateUseCase: SearchResultDistanceUpdater
) : SearchInteractor() {

    override suspend fun coroutine(
        input: String?,
        location: Coordinates,
        version: String
    ): List<SearchResultItem> {
        // The input may be null and is passed on unchanged as the query. The location argument
        // travels as the camera, not as the user's position.
        return searchRepository.search(
            query = input,
            iconVersion = version,
            camera = location,
            location = getLocation()
        ).map {
            searchResultDistanceUpdateUseCase.execute(it)
        }
    }

    private suspend fun getLocation(): Coordinates {
        // The argument 10000 is passed to the location source exactly as written.
        return userLocationDataStore.latestUsableLocation(10000)
    }
}
