/*
 * Declares the Retrofit calls for invest settlement and withdrawal. The settlement is read by GET
 * and set by POST on the same path, and a withdrawal is posted with its request body.
 */
package taxi.tapsi.passenger.feature.profitablecredit.main.withdraw.repository.remote.api

import app.withdraw.SetUserSettlementRequestDto
import app.withdraw.UserSettlementResponseDto
import app.withdraw.WithdrawRequestDto
import app.withdraw.WithdrawResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse

// The Results are nullable, as SearchApi.searchCity explains.
interface InvestWithdrawAPI {

    /**
     * Each call suspends and gives the server's ApiResponse wrapped in a Result.
     */
    @POST("v1/invest/settlement")
    suspend fun setUserSettlement(@Body request: SetUserSettlementRequestDto): Result<ApiResponse<UserSettlementResponseDto>>?

    @GET("v1/invest/settlement")
    suspend fun userSettlement(): Result<ApiResponse<UserSettlementResponseDto>>?

    @POST("v1/invest/withdraw")
    suspend fun withdraw(@Body request: WithdrawRequestDto): Result<ApiResponse<WithdrawResponseDto>>?

    /**
     * Error codes the server answers withdrawals with.
     */
    enum class ErrorCodes {
        MOBILE_CARD_DOES_NOT_MATCH
    }
}
