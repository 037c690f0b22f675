/*
 * Adds an X-Agent header to each request, built from fresh SyriNoData text.
 */
package app.syrino

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import usecase.GetXAgent

class SyriNoInterceptor(private val getSyriNo: GetXAgent) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so an existing X-Agent header stays.
        val request =
            chain.request().newBuilder().addHeader("X-Agent", getSyriNo.execute().toSyriNoString())
                .build()

        return chain.proceed(request)
    }
}
