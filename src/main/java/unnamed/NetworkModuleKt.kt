/*
 * Defines a Koin module that wires JSON, TLS trust and an authenticated HTTP client into a
 * Retrofit instance. Resolving the named Retrofit pulls in the named OkHttpClient, which in turn
 * resolves the trust manager and the named auth interceptor, so each is built on first use. The
 * qualifier strings in the get calls must match the definitions.
 */
package unnamed

import network.resultadapter.ResultCallAdapterFactory

import app.device.AuthHeaderInterceptor
import app.errors2.ServerAddress

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import kotlinx.serialization.json.Json

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

import retrofit2.Retrofit

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

public fun packNetworkModule(): Module = module {
    single<Json> {
        // Unknown response keys are skipped instead of failing decoding, and properties still at
        // their default value are written out when encoding.
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }

    single<SSLSocketFactory> {
        SSLContext.getDefault().socketFactory
    }

    // Platform default trust manager, so server certificates are validated
    single<X509TrustManager> {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust material; first()
        // throws if no X509TrustManager is returned.
        trustManagerFactory.init(null as KeyStore?)
        trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    single<OkHttpClient>(named("pack-client")) { createHttpClient(this) }

    single<Retrofit>(named("pack-retrofit")) { createRetrofit(this) }

    single<Interceptor>(named("pack-auth")) {
        AuthHeaderInterceptor(
            accountManager = get(),
            context = get(),
        )
    }
}

fun createRetrofit(scope: Scope): Retrofit {
    return Retrofit.Builder()
        .baseUrl(ServerAddress.url("https://service.example/api/"))
        .addConverterFactory(scope.get<Json>().asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .client(scope.get<OkHttpClient>(named("pack-client")))
        .build()
}

fun createHttpClient(scope: Scope): OkHttpClient {
    val builder = OkHttpClient.Builder()
    builder.connectTimeout(15, TimeUnit.SECONDS)
    builder.writeTimeout(15, TimeUnit.SECONDS)
    builder.readTimeout(15, TimeUnit.SECONDS)

    val trustManagers = arrayOf<TrustManager>(scope.get<X509TrustManager>())
    val sslSocketFactory = createSslSocketFactory(trustManagers)
    // When context creation failed, the builder keeps OkHttp's own default TLS configuration.
    if (sslSocketFactory != null) {
        builder.sslSocketFactory(sslSocketFactory, scope.get<X509TrustManager>())
    }
    builder.retryOnConnectionFailure(true)
    // Added with addInterceptor, so it wraps each call once, before OkHttp's own retry handling.
    builder.addInterceptor(scope.get<Interceptor>(named("pack-auth")))
    return builder.build()
}

/**
 * Any exception from getInstance or init turns into a null result rather than propagating.
 */
fun createSslSocketFactory(trustManagers: Array<TrustManager>): SSLSocketFactory? = try {
    val sc = SSLContext.getInstance("SSL")
    sc.init(null, trustManagers, SecureRandom())
    sc.socketFactory
} catch (e: Exception) {
    null
}
