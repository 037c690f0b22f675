/*
 * Answers OkHttp authentication challenges by retrying the failed request with a current access
 * token in the x-authorization header, refreshing it through getAccessTokenUseCase when needed.
 * The synchronized block lets one thread refresh while the others wait and then reuse the stored
 * token.
 */
package app.net.refreshtoken

import app.account.AccountManager2
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class RefreshTokenAuthenticator(
    private val accountManager: AccountManager2,
    private val getAccessTokenUseCase: GetAccessTokenUseCase
) : Authenticator {

    companion object {
        private const val HEADER_ACCESS_TOKEN = "x-authorization"
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // The token refresh call itself is never retried
        return if (response.request.url.toString().contains("v2/user/accessToken")) {
            null
        } else synchronized(this) {
            val currentAccessTOken = accountManager.getAccessToken()
            // True when a token is stored but the request sent a different header or none, meaning
            // another thread already refreshed; such requests are resent with the stored token
            // without refreshing again.
            val isQueueRequest = response.request.header(HEADER_ACCESS_TOKEN).let {
                currentAccessTOken != null && it != currentAccessTOken
            }

            if (isQueueRequest) {
                addAccessTokenHeader(response, currentAccessTOken!!)
            } else if (response.request.header(HEADER_ACCESS_TOKEN) == null && accountManager.getRefreshToken() == null) {
                null
            } else {
                // The refresh blocks the OkHttp thread; on failure, or if no token is stored
                // afterward, returning null stops the retry.
                if (kotlin.runCatching { runBlocking<Unit> { getAccessTokenUseCase.getToken() } }.onFailure { it.printStackTrace() }.isSuccess) {
                    addAccessTokenHeader(response, accountManager.getAccessToken() ?: return null)
                } else {
                    null
                }
            }
        }
    }

    fun addAccessTokenHeader(response: Response, accessToken: String)=
        response.request.newBuilder()
            .removeHeader(HEADER_ACCESS_TOKEN)
            .addHeader(HEADER_ACCESS_TOKEN, accessToken)
            .build()
}
