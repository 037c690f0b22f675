/*
 * Builds the Koin module for the app's HTTP stack. A keystore and trust managers feed two SSL
 * socket factories. An OkHttp builder carrying header, auth-token and refresh-token handling feeds
 * a Retrofit builder with Gson plus Rx, coroutine and Result call adapters. AccessTokenProvider
 * services are handed out lazily through a factory, and cookie handling and the X-agent provider
 * are bound alongside. Each single is created once per container, each factory on every lookup.
 */
package app.di3

import app.di5.SslConfigurator
import app.net.refreshtoken.AccessTokenProvider
import app.net.refreshtoken.GetAccessTokenUseCase
import app.net.refreshtoken.RefreshTokenAuthenticator
import app.session.ForbiddenToUnauthorizedInterceptor
import app.syrino.SyriNoDataProvider
import app.syrino.SyriNoInterceptor
import auth.cookies.CachedCookiesReader
import auth.cookies.CachedCookiesStorage
import auth.cookies.CookieDecoder
import auth.cookies.CookieEncoder
import auth.cookies.CookiesHolderStore
import auth.cookies.SetCookieHandler
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import network.resultadapter.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import taxi.tap30.core.usecase.RequestInterceptor
import usecase.GetXAgent

@Suppress("UNCHECKED_CAST")
internal fun networkModule(): Module {
    return module(false) {

        // SSL

        single {
            SslConfigurator.getKeyStore(get())
        }

        single {
            SslConfigurator.getTrustManager(get())
        }

        // Takes the first trust manager of the factory; an empty array throws
        // NoSuchElementException and a non-X509 first entry throws ClassCastException.
        single { get<TrustManagerFactory>().trustManagers.first() as X509TrustManager }

        single<SSLSocketFactory?>(named("secure")) {
            SslConfigurator.getSslSocketFactory(get())
        }

        // Unlike the "secure" binding, this context is built here from whatever
        // Array<TrustManager> the container supplies, with a fresh SecureRandom.
        single<SSLSocketFactory>(named("non secure")) {
            val sSLContext = SSLContext.getInstance("SSL")
            sSLContext.init(null, get<Array<TrustManager>>(), SecureRandom())
            sSLContext.socketFactory
        }

        // OkHttp

        single<AccessTokenProvider.Factory> {
            // Resolving inside create() defers the Retrofit lookup until a token is needed; since
            // AccessTokenProvider is a factory binding, each create() returns a new Retrofit
            // service.
            object : AccessTokenProvider.Factory {
                override fun create(): AccessTokenProvider {
                    return get()
                }
            }
        }
        factory<AccessTokenProvider> {
            get<Retrofit>().create(AccessTokenProvider::class.java)
        }
        // Yields the OkHttpClient.Builder rather than a built client, so it can still be adjusted
        // before build().
        single {
            val okHttpClientBuilder = okHttpBuilder(
                get(),
                RefreshTokenAuthenticator(get(), get()),
                SyriNoInterceptor(get())
            )
            okHttpClientBuilder
        }

        // Retrofit

        single {
            val okHttpClient: OkHttpClient = get()
            // Also returns a builder; Retrofit asks call adapter factories in the order added, so
            // Rx return types are matched before coroutine and Result ones.
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(ResultCallAdapterFactory())
                .client(okHttpClient)
        }

        single { SetCookieHandler(get(), get(), get(), get()) }
        factory { CookieEncoder() }
        factory { CookieDecoder() }
        factory { CachedCookiesReader(get()) }
        // Anything asking for CookiesHolderStore receives this one CachedCookiesStorage instance.
        single<CookiesHolderStore> { CachedCookiesStorage(get()) }
        single { GetAccessTokenUseCase(get(), get(), get()) }

        single<GetXAgent> {
            SyriNoDataProvider(
                context = get(),
                deviceInfoRepository = get(),
                metrixDataStore = get()
            )
        }
    }
}

internal fun okHttpBuilder(
    authTokenInterceptor: RequestInterceptor,
    refreshTokenAuthenticator: RefreshTokenAuthenticator,
    syriNoHeaderInterceptor: SyriNoInterceptor
): OkHttpClient.Builder {
    return OkHttpClient
        .Builder()
        .followRedirects(true).apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(syriNoHeaderInterceptor)
            addInterceptor(authTokenInterceptor)
            authenticator(refreshTokenAuthenticator)
            addNetworkInterceptor(ForbiddenToUnauthorizedInterceptor())
        }
}
