package app.net.refreshtoken

import android.accounts.AccountManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import account.auth2.AuthAccountManager
import app.network.error.PrefDelegate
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.UserApi
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshTokenAuthenticatorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = StandInServer().start()
    private val session = server.state.session
    private val user = session.user("09121234567")
    private val accounts = AuthAccountManager(
        context, AccountManager.get(context), DeleteFCMTokenWorker.Enqueuer(context), LogoutUserWorker.Enqueuer(context)
    )

    init {
        PrefDelegate.init(context)
    }

    @After
    fun stop() = server.stop()

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(server.baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()

    private fun userApi(): UserApi {
        val cookies = SetCookieHandler(accounts, CookieDecoder(), CookieEncoder(), CachedCookiesStorage(Gson()))
        val tokenApi = retrofit(OkHttpClient()).create(AccessTokenProvider::class.java)
        val factory = object : AccessTokenProvider.Factory {
            override fun create() = tokenApi
        }
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = accounts.getAccessToken()
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("x-authorization", it) } }.build())
            }
            .authenticator(RefreshTokenAuthenticator(accounts, GetAccessTokenUseCase(factory, accounts, cookies)))
            .addNetworkInterceptor(ForbiddenToUnauthorizedInterceptor())
            .build()
        return retrofit(client).create(UserApi::class.java)
    }

    @Test
    fun anExpiredAccessTokenIsRenewedWithTheRefreshToken() = runBlocking {
        val oldAccess = session.newAccessToken(user)
        val oldRefresh = session.newRefreshToken(user)
        accounts.addAccount(oldRefresh, oldAccess, user.phoneNumber)
        session.expireAccessTokens()

        assertEquals(user.id, userApi().getProfile().data.user.id)
        assertNotEquals(oldAccess, accounts.getAccessToken())
        assertNotEquals(oldRefresh, accounts.getRefreshToken())
    }
}
