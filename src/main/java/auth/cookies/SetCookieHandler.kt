/*
 * Handles response headers by merging every Set-Cookie value, decoding the pairs, and passing the
 * access and refresh tokens to the account manager. It then caches the remaining cookies without
 * those two tokens through the shared store.
 */
package auth.cookies

import app.account.AccountManager2

class SetCookieHandler(
    private val accountManager: AccountManager2,
    private val cookieDecoder: CookieDecoder,
    private val cookieEncoder: CookieEncoder,
    private val cookieStorage: CookiesHolderStore
) {
    /**
     * While false, a refresh token that arrives in cookies is ignored.
     */
    var shouldUpdateRefreshTokensByHeaders: Boolean = false

    private fun storeTokensFromCookies(cookies: Map<String, String>) {
        cookies[accessTokenCookieName]?.let { accountManager.setAccessToken(it) }
        // The refresh token is stored only when the flag above is set, whereas an access token is
        // always stored.
        cookies[refreshTokenCookieName]?.takeIf { shouldUpdateRefreshTokensByHeaders }?.let { accountManager.setRefreshToken(it) }
    }

    /**
     * Stores relevant Cookie headers in the local storage
     */
    fun execute(headers: Map<String, List<String>>) {
        val cookieHeaderValues = headers[setCookieHeaderName] ?: return
        // Joining with ";" lets the decoder treat several headers as one list of pairs.
        val cookie = cookieHeaderValues.joinToString(";")
        val cookies = cookieDecoder.parseCookie(cookie)

        storeTokensFromCookies(cookies)

        // Removing these keys keeps the tokens out of the cached cookie string.
        val refinedCookies = cookies.toMutableMap() - sensitiveCookies
        val cachedCookies = cookieEncoder.execute(refinedCookies)
        cookieStorage.setCachedCookies(cachedCookies)
    }

    companion object {
        val sensitiveCookies = setOf("accessToken", "refreshToken")
        const val setCookieHeaderName = "set-cookie"
        const val accessTokenCookieName = "accessToken"
        const val refreshTokenCookieName = "refreshToken"

    }
}
