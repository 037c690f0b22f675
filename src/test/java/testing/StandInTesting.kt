package testing

import android.os.Looper
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Idles the main looper until [condition] holds; fails after 5 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** An OkHttp client that signs every request to the stand-in server with [token]. */
fun signedInClient(token: String): OkHttpClient =
    OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build()

/** A Gson Retrofit on the stand-in server at [baseUrl], every request signed with [token]. */
fun signedInRetrofit(baseUrl: String, token: String): Retrofit =
    Retrofit.Builder().baseUrl(baseUrl).client(signedInClient(token)).addConverterFactory(GsonConverterFactory.create()).build()
