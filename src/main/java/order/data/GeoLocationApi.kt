/*
 * Retrofit endpoints for geocoding: coordinates to place info and a text query to search results,
 * both sent as POST bodies and wrapped in ApiResponse.
 */
package order.data

import app.dto.LocationDto
import app.dto.OriginInfoResponseDto2
import app.dto.SearchQueryDto
import app.dto.SearchResultDTO
import app.util.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface GeoLocationApi {
    @POST("v1/geo/reverse")
    suspend fun searchByCoordinate(@Body location: LocationDto): ApiResponse<OriginInfoResponseDto2>

    @POST("v1/geo/search")
    suspend fun searchByQuery(@Body query: SearchQueryDto): ApiResponse<SearchResultDTO>
}
