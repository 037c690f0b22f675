package auth

import account.auth2.AuthAccountManager
import android.accounts.AccountManager
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager2
import app.auth.authModule
import app.di5.UserApiFactory
import app.di5.UserRepositoryDefinition
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.network.error.PrefDelegate
import app.passenger.ride.UserRepository
import app.prefs.PrefsStorage
import app.security.UserPreferences
import app.state.Fail
import app.state.ResultSuccess
import app.state.Success
import app.usecase.GetCurrentUserId
import app.util.DispatcherProviders
import auth.cookies.CookieDecoder
import auth.user.UserStatusStore2
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.api.DeviceInfoStore
import passenger.server.StandInServer
import payment2.Action
import phone.PhoneNumber
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker

/**
 * Log in with a phone number, confirm the code the stand-in server sent and sign up, through the
 * view models the app's auth module builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowTest {
    private val phone = "09121234567"
    private val server = StandInServer().start()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val accounts = AuthAccountManager(
        context, AccountManager.get(context), DeleteFCMTokenWorker.Enqueuer(context), LogoutUserWorker.Enqueuer(context)
    )
    private val device = DeviceInfo(
        systemVersion = "35", vendor = "v", model = "m", telephonyServiceProvider = "o",
        appBuildNumber = "1", cloudMessagingToken = null, deviceID = "d",
    )
    private val koin: Koin

    init {
        PrefDelegate.init(context)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = accounts.getAccessToken()
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("x-authorization", token) }.build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
        koin = startKoin {
            modules(authModule(), module {
                single { retrofit }
                single<android.content.Context> { context }
                single<AccountManager2> { accounts }
                factory { CookieDecoder() }
                single<UserPreferences> { object : UserPreferences, app.prefs.PersistentStorage by PrefsStorage(null, Gson(), context) {} }
                single(definition = UserApiFactory)
                single(definition = UserRepositoryDefinition)
                single<DefaultErrorParser> { object : DefaultErrorParser { override fun parse(th: Throwable) = th.message ?: "" } }
                single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
                single { GetCurrentUserId(NoUserStatus) }
                single<DeviceInfoStore> { Devices(device) }
                single<Action> { object : Action { override fun execute() {} } }
            })
        }.koin
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    private fun <T> awaitMain(timeoutMillis: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun logsInConfirmsTheCodeAndSignsUp() {
        val auth = koin.get<AuthViewModel>()
        auth.signIn(PhoneNumber(phone))
        val signedIn = awaitMain { auth.signInPhoneNumber.value as? ResultSuccess }
        assertEquals(PhoneNumber(phone) to 60_000, signedIn.input)

        val confirmation = koin.get<ConfirmationViewModel>()
        confirmation.applyConfirmationData(PhoneNumber(phone), 60)
        confirmation.sendConfirmationCode(server.otpFor(phone)!!)
        val confirmed = awaitMain { confirmation.currentState.confirmationCodeState as? Success }
        assertFalse(confirmed.data.user.registered)
        assertTrue(accounts.isAuthenticated())

        auth.signUp("Sara", "Karimi", "", "sara@example.com")
        awaitMain { auth.register.value as? ResultSuccess }
        val user = koin.get<UserRepository>().loadSavedUser()
        assertTrue(user.registered)
        assertEquals("Sara", user.profile?.firstName)
    }

    @Test
    fun aWrongCodeFails() {
        val auth = koin.get<AuthViewModel>()
        auth.signIn(PhoneNumber(phone))
        awaitMain { auth.signInPhoneNumber.value as? ResultSuccess }
        val confirmation = koin.get<ConfirmationViewModel>()
        confirmation.applyConfirmationData(PhoneNumber(phone), 60)
        val wrong = if (server.otpFor(phone) == "0000") "1111" else "0000"
        confirmation.sendConfirmationCode(wrong)
        awaitMain { confirmation.currentState.confirmationCodeState as? Fail }
        assertFalse(accounts.isAuthenticated())
    }

    private object NoUserStatus : UserStatusStore2 {
        override fun getCurrentUserStatus(): UserStatus = UserStatus.Starting
        override fun getUserAuthStatusStream(): Flow<UserStatus> = MutableStateFlow(UserStatus.Starting)
        override fun updateUserStatus(status: UserStatus) = Unit
    }

    private class Devices(private val device: DeviceInfo) : DeviceInfoStore {
        override fun getCloudMessagingToken(): String? = null
        override fun getDeviceInfo() = device
        override fun getGoogleAdId(): String? = null
        override fun getSavedDeviceInfo() = device
        override fun isUpdateFCMTokenNeeded() = false
        override fun setCloudMessagingToken(token: String?) = Unit
        override fun setFCMUpdateNeeded(needed: Boolean) = Unit
        override fun setSavedDeviceInfo(deviceInfo: DeviceInfo?) = Unit
    }
}
