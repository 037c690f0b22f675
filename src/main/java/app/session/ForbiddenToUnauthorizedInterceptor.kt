package app.session

import okhttp3.Interceptor
import okhttp3.Response

class ForbiddenToUnauthorizedInterceptor : Interceptor {

    // This interceptor is added to handle Forbidden((403)) responses
    // identical to unAuthorized(401) responses, except for the access token request.

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val response = chain.proceed(request)
        // The substring matches AuthInterceptor.authenticationUrl, so keep the two in step.
        return if (
            response.code == 403
            && !request.url.toString().contains("v2/user/accessToken")
        ) {
            // Only the status code changes. The headers and body of the 403 are kept.
            response.newBuilder().code(401).build()
        } else {
            response
        }
    }
}
