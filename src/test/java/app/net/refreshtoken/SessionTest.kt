package app.net.refreshtoken

import account.auth2.AuthAccountManager
import analytics3.Credential
import analytics3.RegistrationApi
import analytics3.RemoteRegistrationRepository
import android.accounts.AccountManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors2.ServerAddress
import app.errors2.ServerUrls
import app.di5.UserApiFactory
import app.di5.UserRepositoryDefinition
import app.network.error.PrefDelegate
import app.passenger.ride.UserRepository
import app.prefs.PrefsStorage
import app.security.UserPreferences
import app.session.ForbiddenToUnauthorizedInterceptor
import auth.cookies.CachedCookiesStorage
import auth.cookies.CookieDecoder
import auth.cookies.CookieEncoder
import auth.cookies.SetCookieHandler
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import phone.PhoneNumber
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.UserApi
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker

/** Sign-in and token refresh against the stand-in server, through the app's APIs and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {
    private val phone = "09121234567"
    private val server = StandInServer().start()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val accounts = AuthAccountManager(
        context, AccountManager.get(context), DeleteFCMTokenWorker.Enqueuer(context), LogoutUserWorker.Enqueuer(context)
    )
    /**
     * lateinit because the token provider's factory, created in init, refers to this Retrofit
     * before it is built. The factory only reads it when create() is called, after init has
     * finished.
     */
    private lateinit var retrofit: Retrofit

    init {
        PrefDelegate.init(context)
        // Set before the Retrofit base URL is resolved at the end of init.
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
        val cookies = SetCookieHandler(accounts, CookieDecoder(), CookieEncoder(), CachedCookiesStorage(Gson()))
        val tokens = GetAccessTokenUseCase(object : AccessTokenProvider.Factory {
            override fun create() = retrofit.create(AccessTokenProvider::class.java)
        }, accounts, cookies)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = accounts.getAccessToken()
                // Requests made before sign-in, when no token is stored, go out without the
                // header.
                chain.proceed(chain.request().newBuilder().apply { if (token != null) header("x-authorization", token) }.build())
            }
            .authenticator(RefreshTokenAuthenticator(accounts, tokens))
            .addNetworkInterceptor(ForbiddenToUnauthorizedInterceptor())
            .build()
        retrofit = Retrofit.Builder().baseUrl(ServerAddress.url(ServerUrls.INSTANCE.productionServerUrl))
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
    }

    @After
    fun stop() {
        server.stop()
        // Koin is only started by logsInWithTheCodeTheServerSent, but it is stopped after every
        // test, and the address property is cleared so later tests resolve their own server.
        stopKoin()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    private fun logIn() = runBlocking {
        val registration = RemoteRegistrationRepository(retrofit.create(RegistrationApi::class.java), accounts, CookieDecoder())
        // Asking for an SMS code must return the server's 60-second countdown, in milliseconds.
        assertEquals(60_000, registration.login(Credential(PhoneNumber(phone)), OTPOption.SMS).countDown)
        registration.confirm(phone, server.otpFor(phone)!!, DeviceInfo(
            systemVersion = "35", vendor = "v", model = "m", telephonyServiceProvider = "o",
            appBuildNumber = "1", cloudMessagingToken = null, deviceID = "d",
        ), "taxi.tapsi.passengers")
    }

    @Test
    fun logsInWithTheCodeTheServerSent() {
        val user = logIn().user
        assertTrue(accounts.isAuthenticated())
        // Koin is started here and not in init, with only what the user repository needs, on top
        // of the Retrofit built above.
        val users = startKoin {
            modules(module {
                single { retrofit }
                single<android.content.Context> { context }
                // UserPreferences is an anonymous object that delegates all PersistentStorage
                // members to a PrefsStorage over the test context.
                single<UserPreferences> { object : UserPreferences, app.prefs.PersistentStorage by PrefsStorage(null, Gson(), context) {} }
                single(definition = UserApiFactory)
                single(definition = UserRepositoryDefinition)
            })
        }.koin.get<UserRepository>()
        assertEquals(phone, runBlocking { users.getProfile() }.phoneNumber)
        // The user saved by the sign-in must be the same user the confirmation returned.
        assertEquals(user.id, users.loadSavedUser().id)
        assertTrue(users.isUserLoggedIn())
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnce() {
        logIn()
        val oldAccess = accounts.getAccessToken()
        val oldRefresh = accounts.getRefreshToken()
        server.state.session.expireAccessTokens()
        // This profile request carries an access token the server no longer accepts. By the time
        // it returns, both stored tokens must have been replaced.
        runBlocking { retrofit.create(UserApi::class.java).getProfile() }
        assertNotNull(accounts.getAccessToken())
        assertNotEquals(oldAccess, accounts.getAccessToken())
        assertNotEquals(oldRefresh, accounts.getRefreshToken())
    }
}
