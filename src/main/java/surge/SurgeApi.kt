/*
 * Retrofit endpoint that posts a price-change request and answers with the server's envelope
 * around its message.
 */
package surge

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse

interface SurgeApi {
    @POST("v2.4/ride/preview/surge/notify")
    suspend fun notifyPriceChange(@Body requestDto: PriceChangeRequestDto): ApiResponse<PriceChangeResponse>
}
