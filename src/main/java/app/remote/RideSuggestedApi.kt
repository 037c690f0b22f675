package app.remote

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse

interface RideSuggestedApi {
    /** The answer's data is null when there is no suggestion for this place. */
    @GET("v2.1/ride/suggestion")
    suspend fun getRideSuggestion(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): ApiResponse<RideSuggestionResponse?>
}
