/*
 * Retrofit endpoints for peyk smart locations under v2/peyk/smartLocation, covering list, add,
 * edit and delete, all of them suspending.
 */
package favorite3

import app.resources6.AddPeykSmartLocationRequestDto
import app.resources6.AddPeykSmartLocationResponseDto
import app.resources6.PeykSmartLocationsResponseDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto

/** The delivery favourites, stored by the server apart from the ride favourites. */
interface PeykFavoriteApi {
    @GET("v2/peyk/smartLocation")
    suspend fun getPeykFavorites(): ApiResponse<PeykSmartLocationsResponseDto>

    /**
     * Add sends the same request DTO that edit takes.
     */
    @POST("v2/peyk/smartLocation")
    suspend fun addPeykFavorite(@Body request: AddPeykSmartLocationRequestDto): ApiResponse<AddPeykSmartLocationResponseDto>

    /**
     * Edit and delete address the location by its id in the path, and they return a bare VoidDto
     * rather than an ApiResponse wrapper.
     */
    @PATCH("v2/peyk/smartLocation/{id}")
    suspend fun editPeykFavorite(@Path("id") id: Int, @Body request: AddPeykSmartLocationRequestDto): VoidDto

    @DELETE("v2/peyk/smartLocation/{id}")
    suspend fun removePeykFavorite(@Path("id") id: Int): VoidDto
}
