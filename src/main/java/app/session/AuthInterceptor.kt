/*
 * Adds an upper-cased Accept-Language header to every request. It strips x-authorization for the
 * access-token endpoint and otherwise sets it from the stored token when one exists. After the
 * call, the response headers go to the cookie handler, then the response goes to the logout
 * handler, and the response is returned unchanged.
 */
package app.session

import app.account.AccountManager2
import app.auth.session.LogoutInterceptor
import app.util2.localePref
import auth.cookies.SetCookieHandler
import okhttp3.Interceptor
import okhttp3.Response
import taxi.tap30.core.usecase.RequestInterceptor

class AuthInterceptor constructor(
    private val accountManager: AccountManager2,
    private val responseTokenParser: SetCookieHandler,
    private val responseCodeHandler: LogoutInterceptor
) : RequestInterceptor {

    private val acceptLanguageHeaderName = "Accept-Language"
    private val locale by localePref()
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        var token = accountManager.getAccessToken()
        val newRequestBuilder = request.newBuilder()
            .addHeader(acceptLanguageHeaderName, locale.uppercase())
        if (request.url.toString().contains(authenticationUrl)) {
            newRequestBuilder.removeHeader(authenticationHeaderName)
        } else if (null != token) {
            // A header already on the request takes priority over the stored token. Removing
            // before adding leaves exactly one x-authorization value. With a null token, the
            // request keeps whatever header it already had.
            val autherization =
                request.header(authenticationHeaderName) ?: token
            newRequestBuilder.removeHeader(authenticationHeaderName)
            newRequestBuilder.addHeader(
                authenticationHeaderName,
                autherization
            )
        }
        val response = chain.proceed(newRequestBuilder.build())
        responseTokenParser.execute(response.headers.toMultimap())
        responseCodeHandler.execute(response)
        return response
    }

    companion object {
        const val authenticationHeaderName = "x-authorization"
        const val authenticationUrl = "v2/user/accessToken"
    }
}
