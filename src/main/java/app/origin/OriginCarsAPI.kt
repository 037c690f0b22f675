package app.origin

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.NearDriverRequestDto
import taxi.tap30.api.NearDriversResponseDto

/** The drivers near the origin the passenger is choosing; the same endpoint as LocationApi.nearDrivers. */
interface OriginCarsAPI {
    @POST("v2/location/drivers")
    suspend fun getNearDrivers(@Body request: NearDriverRequestDto): ApiResponse<NearDriversResponseDto>
}
