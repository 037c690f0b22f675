/*
 * Trades the stored refresh token for a new access token. getToken first invalidates the current
 * access token, then posts the refresh token through a newly created API client and retries once.
 * A 401 drops the refresh token. Otherwise the response headers go to the cookie handler, and any
 * refresh token in the body replaces the stored one.
 */
package app.net.refreshtoken

import analytics.AccessTokenLogger
import app.account.AccountManager2
import auth.cookies.SetCookieHandler
import kotlinx.coroutines.delay

internal class GetAccessTokenUseCase(
  private val tokenAPIFactory: AccessTokenProvider.Factory,
  private val accountManager: AccountManager2,
  private val responseTokenParser: SetCookieHandler,
) {
  suspend fun getToken() {
    AccessTokenLogger.logGettingAccessToken()
    val localTokenApi = tokenAPIFactory.create()
    accountManager.invalidateAccessToken()
    val refreshToken = accountManager.getRefreshToken()
      ?: throw Exception("No refresh token")
    // A thrown first attempt becomes null and so takes the retry path. The retry is not wrapped,
    // so its exceptions reach the caller.
    val firstResponse = kotlin.runCatching { getToken(localTokenApi, refreshToken) }.getOrNull()
    // A failed or empty first attempt is retried once after a short pause.
    val response = if (firstResponse?.body() != null) firstResponse
    else {
      delay(500)
      getToken(localTokenApi, refreshToken)
    }
    // Only the response actually used is checked here. A Retrofit 401 has a null body, so a 401 on
    // the first attempt is always retried before this check.
    if (response.code() == 401) {
      AccessTokenLogger.logAccessToken401()
      accountManager.invalidateRefreshToken()
      return
    }
    responseTokenParser.execute(response.headers().toMultimap())
    response.body()?.data?.refreshToken?.let {
      accountManager.setRefreshToken(it)
    }
  }

  private suspend fun getToken(api: AccessTokenProvider, refreshToken: String) =
    api.getAccessToken(GetAccessTokenDto(refreshToken))
}
