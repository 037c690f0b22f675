/*
 * Retrofit suspend endpoints for user credit, paged credit history and payment settings, each
 * wrapped in ApiResponse.
 */
package taxi.tap30.api

import retrofit2.http.GET
import retrofit2.http.Query

interface CreditApi {

    @GET("v2/user/credit")
    suspend fun getUserCredit(): ApiResponse<UserCreditDto>

    /**
     * Paging uses limit and page, and Retrofit leaves a null creditHistoryType out of the query
     * string.
     */
    @GET("v2.1/credit/history")
    suspend fun getUserCreditHistory(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("creditHistoryType") creditHistoryType: String? = null
    ): ApiResponse<UserCreditHistoryResponseDto>

    @GET("v2.2/user/payment/setting")
    suspend fun getUserPaymentSetting(
    ): ApiResponse<PaymentSettingResponseDto>
}
