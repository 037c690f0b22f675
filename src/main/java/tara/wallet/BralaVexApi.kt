/*
 * Retrofit declarations for the Tara IPG calls, all under the v2/tara-ipg path; only the OTP and
 * accounts calls return the server's envelope, and the others give back nothing.
 */
package tara.wallet

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.ride.tara_wallet.data.SendTaraOtpRequestDto
import taxi.tap30.passenger.feature.ride.tara_wallet.data.SendTaraOtpResponseDto
import taxi.tap30.passenger.feature.ride.tara_wallet.data.TaraAccountsResponseDto
import taxi.tap30.passenger.feature.ride.tara_wallet.data.TaraPurchaseRequestDto

/** The server's Tara wallet (IPG) endpoints. */
interface BralaVexApi {
    /**
     * Returns Unit, so any response body is discarded.
     */
    @POST("v2/tara-ipg/register")
    suspend fun register()

    @POST("v2/tara-ipg/deactivate")
    suspend fun deactivate()

    @POST("v2/tara-ipg/otp")
    suspend fun sendOtp(@Body request: SendTaraOtpRequestDto): ApiResponse<SendTaraOtpResponseDto>

    /**
     * The token goes in the query string, so a token abc gives v2/tara-ipg/accounts?token=abc.
     */
    @GET("v2/tara-ipg/accounts")
    suspend fun getAccounts(@Query("token") token: String): ApiResponse<TaraAccountsResponseDto>

    @POST("v2/tara-ipg/purchase")
    suspend fun purchaseRequest(@Body request: TaraPurchaseRequestDto)
}
