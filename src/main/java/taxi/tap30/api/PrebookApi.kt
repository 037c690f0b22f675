/*
 * Retrofit endpoints for pre-bookings: estimate a price, submit a booking, list them, fetch one
 * and cancel one, each a suspend call read as an ApiResponse.
 */
package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrebookApi {
    @POST("v2.2/preBooking/estimatePrice")
    suspend fun estimatePrice(@Body estimatePrebookPriceRequestDto: EstimatePrebookPriceRequestDto): ApiResponse<EstimatePrebookPriceResponseDto>

    @POST("v2.1/preBooking")
    suspend fun submitPreBook(@Body preBookRequestDto: PreBookRequestDto): ApiResponse<PreBookResponseDto>

    @GET("v2.1/preBooking")
    suspend fun getPreBooks(): ApiResponse<PreBookingsResponseDto>

    /**
     * The fixed limit=1&page=1 plus the preBookingId query turn search into a lookup, but the
     * answer still comes as a list to take the entry from.
     */
    @GET("v2.1/preBooking/search?limit=1&page=1")
    suspend fun getPrebookById(@Query("preBookingId") preBookingId: String): ApiResponse<PreBookingsResponseDto>

    @DELETE("v2.1/preBooking/{preBookingId}")
    suspend fun cancelPreBook(@Path("preBookingId") preBookingId: String): ApiResponse<VoidDto>
}
