package app.net.refreshtoken

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse

/**
 * Trades the refresh token for a new access token (sent back in a set-cookie header) and a new
 * refresh token.
 */
internal interface AccessTokenProvider {

    @POST("v2/user/accessToken")
    suspend fun getAccessToken(@Body body: GetAccessTokenDto): Response<ApiResponse<GetAccessTokenResponseDto>>

    /**
     * Builds the API lazily, so the HTTP client that needs it can be built first.
     */
    interface Factory {
        fun create(): AccessTokenProvider
    }
}
