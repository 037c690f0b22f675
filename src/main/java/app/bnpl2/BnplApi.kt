/*
 * Suspending Retrofit calls for pay-later: register, a page of transactions, paying the debt and
 * cancelling the contract. Each call answers with an ApiResponse.
 */
package app.bnpl2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto

interface BnplApi {

    @POST("v1/bnpl/register")
    suspend fun register(@Body request: RegisterRequestDto): ApiResponse<BnplResponseDto>

    @GET("v1/bnpl/transactions")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<BnplTransactionResponseDto>

    @POST("v1/bnpl/debt/pay")
    suspend fun payBNPLDebt(): ApiResponse<PayDebtResponseDto>

    /**
     * The reply carries no data beyond the ApiResponse wrapper.
     */
    @POST("v1/bnpl/contract/cancel")
    suspend fun cancelContract(): ApiResponse<VoidDto>
}
