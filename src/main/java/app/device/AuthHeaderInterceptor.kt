package app.device

import android.content.Context
import app.authentication.AccountManager2
import app.pack.error.CurrentLocation
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * [AuthHeaderInterceptor] implements creating new values of [Request] to add to network request.
 *
 * @param accountManager an instance of [AccountManager2] to get the auth token
 * @param context to build the agent header value
 * @property authHeaderName an [String] as name of new authorization header
 * @property agentHeaderName an [String] as name of new agent header
 * @property languageHeaderName an [String] as name of new language header
 * @property languageValue an [String] as value of new language header
 */
class AuthHeaderInterceptor(
    val accountManager: AccountManager2,
    val context: Context
) : Interceptor {

    private val authHeaderName = "x-authorization"
    private val agentHeaderName = "X-Agent"
    private val languageHeaderName = "Accept-Language"
    private val languageValue = "FA"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var builder = originalRequest.newBuilder()
        val method = originalRequest.method
        val url = originalRequest.url.toUrl().toString()
        // The login POST gets only the language header and never looks up the token.
        if (method == "POST" && url.endsWith("scheduledDelivery/login/")) {
            builder = builder.addHeader(
                languageHeaderName,
                languageValue.uppercase(Locale.ROOT)
            )
            val newRequest = builder.build()
            return chain.proceed(newRequest)
        } else if (method == "POST" && (url.endsWith("user") || url.endsWith("user/confirm") )) {
            // Registration and confirmation POSTs also skip the token but carry the agent string;
            // matching is by URL suffix, so any POST path ending in "user" qualifies.
            builder = builder.addHeader(
                languageHeaderName,
                languageValue.uppercase(Locale.ROOT)
            ).addHeader(agentHeaderName, DeviceInfoBuilder.createFrom(context))
            val newRequest = builder.build()
            return chain.proceed(newRequest)
        }
        // Without a token the original request goes out untouched, with neither the language nor
        // the agent header.
        accountManager.getAuthToken()?.let {
            CurrentLocation.serializer().apply {
                builder = builder.addHeader(authHeaderName, it)
            }
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside the new one.
            builder =
                builder.addHeader(languageHeaderName, languageValue.uppercase(Locale.ROOT))
                    .addHeader(agentHeaderName, DeviceInfoBuilder.createFrom(context))
            val newRequest = builder.build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(originalRequest)
    }
}
