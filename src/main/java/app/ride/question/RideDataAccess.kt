package app.ride.question

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse

/** The server's in-ride question endpoints. */
interface RideDataAccess {
    @GET("v2/ride/{rideId}/question")
    suspend fun getQuestion(
        @Path("rideId") rideId: String,
        @Query("status") status: String
    ): ApiResponse<RideQuestionResponseDto>

    @POST("v2/ride/{rideId}/question")
    suspend fun answerQuestion(@Path("rideId") rideId: String, @Body request: AnswerRideQuestionRequestDto)
}
