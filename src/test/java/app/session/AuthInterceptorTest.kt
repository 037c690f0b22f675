package app.session

import account.auth2.AuthAccountManager
import analytics3.Credential
import analytics3.RegistrationApi
import analytics3.RemoteRegistrationRepository
import android.accounts.AccountManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.session.LogoutInterceptor
import app.errors2.ServerAddress
import app.errors2.ServerUrls
import app.network.error.PrefDelegate
import auth.cookies.CachedCookiesStorage
import auth.cookies.CookieDecoder
import auth.cookies.CookieEncoder
import auth.cookies.SetCookieHandler
import auth.user.UserStatusStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import phone.PhoneNumber
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.UserApi
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker

/** The app's auth interceptor against the stand-in server: it signs requests and logs out on a final 401. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthInterceptorTest {
    private val phone = "09121234568"
    private val server = StandInServer().start()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val accounts = AuthAccountManager(
        context, AccountManager.get(context), DeleteFCMTokenWorker.Enqueuer(context), LogoutUserWorker.Enqueuer(context)
    )
    private val statuses = UserStatusStore()
    private val retrofit: Retrofit

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
        val cookies = SetCookieHandler(accounts, CookieDecoder(), CookieEncoder(), CachedCookiesStorage(Gson()))
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(accounts, cookies, LogoutInterceptor(accounts, statuses, context)))
            .build()
        retrofit = Retrofit.Builder().baseUrl(ServerAddress.url(ServerUrls.INSTANCE.productionServerUrl))
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun signsRequestsWithTheStoredTokenAndLogsOutWhenNoRefreshTokenIsLeft() = runBlocking {
        val registration = RemoteRegistrationRepository(retrofit.create(RegistrationApi::class.java), accounts, CookieDecoder())
        registration.login(Credential(PhoneNumber(phone)), OTPOption.SMS)
        val user = registration.confirm(phone, server.otpFor(phone)!!, DeviceInfo(
            systemVersion = "35", vendor = "v", model = "m", telephonyServiceProvider = "o",
            appBuildNumber = "1", cloudMessagingToken = null, deviceID = "d",
        ), "taxi.tapsi.passengers").user

        val users = retrofit.create(UserApi::class.java)
        assertEquals(user.id, users.getProfile().data.user.id)
        assertNull(statuses.getCurrentUserStatus())

        val details = accounts.getAccountDetails()
        accounts.accountManager.setAuthToken(accounts.accountManager.getAccountsByType(details.accountType).single(), details.refreshToken, null)
        assertNull(accounts.getRefreshToken())
        server.state.session.expireAccessTokens()
        assertEquals(401, runCatching { users.getProfile() }.exceptionOrNull().let { (it as HttpException).code() })
        assertTrue(statuses.getCurrentUserStatus() == UserStatus.Connecting)
    }
}
