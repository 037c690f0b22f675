/*
 * Declares the Retrofit GET call that asks the server what lies near a point, given its latitude,
 * longitude, a radius and the map zoom.
 */
package ride.map.nearby

import nearby.repository.NearbyResponseDto
import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse

interface NearbyApi {
    @GET("v2/location/nearby")
    suspend fun searchNearby(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("radius") radius: Int,
        @Query("mapZoom") mapZoom: Float,
    ): ApiResponse<NearbyResponseDto>
}
