/*
 * Retrofit turns each suspend method into an HTTP call on the relative path given. Each response
 * body is wrapped in ApiResponse.
 */
package app.credit4

import app.dto.ChargeCreditDto
import app.dto.CreditAndCurrencyDto
import app.dto.IncreaseCreditDto
import app.util.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The parcel service's credit endpoints (served from the "pack-retrofit" base address).
 */
interface CreditApi {
    @POST("v1/credit/charge")
    suspend fun chargeCredit(@Body chargeCreditDto: ChargeCreditDto): ApiResponse<IncreaseCreditDto>

    @GET("v1/credit")
    suspend fun getCredit(): ApiResponse<CreditAndCurrencyDto>

    /**
     * limit and offset are sent as query parameters, e.g. `?limit=10&offset=20`.
     */
    @GET("v1/credit/history")
    suspend fun getCreditHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiResponse<CreditHistoryResponseDto>
}
