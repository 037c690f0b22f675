/*
 * Turns a coordinate into its address by converting it to the repository's DTO form and searching
 * with it.
 */
package geolocation

import app.order.GeoLocationRepository
import app.plate.model.Coordinate
import app.plate.model.OriginInfoResponse
import app.plate.model.toCoordinateDto

/** The address at a coordinate. */
class ReverseGeoLocate(private val geoLocationRepository: GeoLocationRepository) {
    /**
     * Suspends on the repository search; any failure it throws passes straight to the caller.
     */
    suspend operator fun invoke(coordinate: Coordinate): OriginInfoResponse =
        geoLocationRepository.searchByCoordinates(coordinate.toCoordinateDto())
}
