package app.ride.tip

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.ride.SubmitTipRequestDto
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse

/**
 * The tip of a finished (or finishing) ride.
 */
interface TipApi {
    @GET("v2/ride/{rideId}/tip")
    suspend fun getTip(@Path("rideId") rideId: String): ApiResponse<SubmittedTipResponse>

    @POST("v2/ride/tip")
    suspend fun submitTip(@Body submitTipRequestDto: SubmitTipRequestDto): ApiResponse<SubmittedTipResponse>

    @DELETE("v2/ride/{rideId}/tip")
    suspend fun cancelTip(@Path("rideId") rideId: String): ApiResponse<SubmittedTipResponse>
}
