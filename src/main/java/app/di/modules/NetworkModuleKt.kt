/*
 * Binds the networking singletons: two interceptors assembled from other Koin definitions, a
 * Retrofit aimed at the production server, an OkHttpClient with optional custom SSL, and the base
 * HttpUrl read back from Retrofit. Retrofit.Builder and OkHttpClient.Builder are fetched with
 * get(), so both must be registered in the Koin graph.
 */
package app.di.modules

import app.auth.session.LogoutInterceptor
import app.errors2.ServerAddress
import app.errors2.ServerUrls
import app.session.AuthInterceptor
import app.di5.SslConfigurator
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tap30.core.usecase.RequestInterceptor

fun apiModule() = module {

    single<RequestInterceptor> {
        AuthInterceptor(
            accountManager = get(),
            responseTokenParser = get(),
            responseCodeHandler = get()
        )
    }

    single<LogoutInterceptor> {
        LogoutInterceptor(
            accountManager = get(),
            userDataStore = get(),
            context = get(),
            false
        )
    }

    single<Retrofit> {
        get<Retrofit.Builder>()
            .baseUrl(ServerAddress.url(ServerUrls.INSTANCE.productionServerUrl))
            .build()
    }

    single<OkHttpClient> {
        get<OkHttpClient.Builder>().apply {
            // When getSslSocketFactory returns null the builder keeps its default SSL setup;
            // otherwise the inner get() supplies the trust manager passed alongside the factory.
            SslConfigurator.getSslSocketFactory(get())?.let { sslSocketFactory(it, get()) }
        }.build()
    }

    single<HttpUrl> {
        // Reading the URL back from the Retrofit singleton keeps this value identical to the base
        // URL set above.
        get<Retrofit>().baseUrl()
    }
}
