/*
 * Implements GeoLocationRepository by forwarding both lookups to GeoLocationApi and mapping the
 * data field of each response into plate model types. Coordinate search wraps the DTO in a
 * LocationDto, while query search first converts its model coordinates to DTOs. The class holds no
 * state besides the API.
 */
package order.data

import app.dto.CoordinateDto
import app.dto.LocationDto
import app.dto.SearchQueryDto
import app.order.GeoLocationRepository
import app.plate.model.Coordinate
import app.plate.model.OriginInfoResponse
import app.plate.model.SearchResult
import app.plate.model.toCoordinateDto
import app.plate.model.toOriginInfoResponse
import app.plate.model.toSearchResult

class GeoLocationRepositoryImpl(
    private val geolocationAPI: GeoLocationApi
): GeoLocationRepository {

    override suspend fun searchByCoordinates(coordinate: CoordinateDto): OriginInfoResponse {
        val response = geolocationAPI
            .searchByCoordinate(LocationDto(coordinate = coordinate))
        return response.data.toOriginInfoResponse()
    }

    override suspend fun searchByQuery(
        query: String,
        location: Coordinate?,
        camera: Coordinate
    ): SearchResult {
        // A null location stays null in the request, while camera is always converted, and geo is
        // always sent as the same fixed string.
        val response = geolocationAPI.searchByQuery(
            SearchQueryDto(
                query = query,
                location = location?.toCoordinateDto(),
                cam = camera.toCoordinateDto(),
                geo = "2"
            )
        )
        return response.data.toSearchResult()
    }
}
