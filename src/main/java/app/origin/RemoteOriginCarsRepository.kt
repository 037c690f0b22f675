/*
 * Fetches drivers near a coordinate by wrapping it in a NearDriverRequestDto for getNearDrivers,
 * then unwrapping the response data to return its nearDrivers list.
 */
package app.origin

import com.zalrerex.cartographer.LatLng
import taxi.tap30.api.NearDriverDto
import taxi.tap30.api.NearDriverRequestDto
import taxi.tap30.api.toCoordinatesDto

class RemoteOriginCarsRepository(
    private val originCarsAPI: OriginCarsAPI
) : OriginCarsRepository {

    override suspend fun getNearCars(lng: LatLng): List<NearDriverDto> {
        return originCarsAPI.run {
            getNearDrivers(NearDriverRequestDto(coordinates = lng.toCoordinatesDto())).data
        }.nearDrivers
    }
}
