/*
 * Retrofit endpoint that fetches the smart preview for a latitude and longitude, sent as query
 * parameters.
 */
package app.remote

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse

interface AggregatedEvvoMexAPI {
    @GET("v2.1/location/smartPreview")
    suspend fun getAggregatedEvvoMex(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): ApiResponse<AggregatedEvvoMexResponse>
}
