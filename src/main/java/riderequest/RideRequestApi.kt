/*
 * Declares the Retrofit POST that sends a tokenized ride request as the body and receives the
 * ride's status response.
 */
package riderequest

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.RideStatusResponseDto
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

interface RideRequestApi {
    @POST("v2.1/ride/request")
    suspend fun requestRide(@Body requestDto: TokenizedRequestRideRequestDto): ApiResponse<RideStatusResponseDto>
}
