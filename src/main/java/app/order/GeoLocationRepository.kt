package app.order

import app.dto.CoordinateDto
import app.plate.model.Coordinate
import app.plate.model.OriginInfoResponse
import app.plate.model.SearchResult

/** Addresses: the one at a coordinate, and places matching a query around a location. */
interface GeoLocationRepository {
    suspend fun searchByCoordinates(coordinate: CoordinateDto): OriginInfoResponse

    suspend fun searchByQuery(query: String, location: Coordinate?, camera: Coordinate): SearchResult
}
