package app.origin

import com.zalrerex.cartographer.LatLng
import taxi.tap30.api.NearDriverDto
import taxi.tap30.api.NearDriverRequestDto
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.toLatLng

class RemoteOriginCarsRepository(
    private val originCarsAPI: OriginCarsApi
) : OriginCarsRepository {

    override suspend fun getNearCars(lng: LatLng): List<NearDriverDto> {
        return originCarsAPI.run {
            // The request carries only the given coordinates, and only the nearDrivers list of the
            // response data is returned.
            getNearDrivers(NearDriverRequestDto(coordinates = lng.toLatLng().toCoordinatesDto())).data
        }.nearDrivers
    }
}
