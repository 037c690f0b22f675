/*
 * Runs a text place search. It sends the query together with the user's latest usable location and
 * a bias point from the caller, which the repository receives as the camera position.
 */
package app.order

import app.pack.error.LocationProvider
import app.plate.model.Coordinate
import app.plate.model.SearchResult

class SearchByQueryUseCase(
    private val geoLocationRepository: GeoLocationRepository,
    private val userLocationDataStore: LocationProvider
) {
    suspend operator fun invoke(
        query: String,
        biasPoint: Coordinate
    ): SearchResult {
        return geoLocationRepository.searchByQuery(
            query = query,
            location = userLocationDataStore.latestUsableLocation(),
            camera = biasPoint
        )
    }

}
