package analytics3

import android.accounts.AccountManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import account.auth2.AuthAccountManager
import app.network.error.PrefDelegate
import auth.cookies.CookieDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import phone.PhoneNumber
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker
import app.registration.LoginUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteRegistrationRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = StandInServer().start()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build().create(RegistrationApi::class.java)
    private val accounts = AuthAccountManager(
        context, AccountManager.get(context), DeleteFCMTokenWorker.Enqueuer(context), LogoutUserWorker.Enqueuer(context)
    )
    private val repository = RemoteRegistrationRepository(api, accounts, CookieDecoder())
    private val phone = "09121234567"
    private val device = DeviceInfo(
        systemVersion = "35", vendor = "v", model = "m", telephonyServiceProvider = "o",
        appBuildNumber = "1", cloudMessagingToken = null, deviceID = "d"
    )

    init {
        PrefDelegate.init(context)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun logInWithTheIssuedCodeStoresTheSession() = runBlocking {
        val response = LoginUseCase(repository).execute(PhoneNumber(phone), OTPOption.SMS)
        assertEquals(listOf(OTPOption.SMS, OTPOption.RoboCall), response.otpOption)
        assertTrue(response.countDown > 0)

        val confirmed = repository.confirm(phone, server.otpFor(phone)!!, device, context.packageName)
        assertFalse(confirmed.user.registered)
        assertTrue(accounts.isAuthenticated())
        assertEquals(phone, accounts.getLastSavedPhoneNumber()?.value)
        assertTrue(accounts.getRefreshToken() != null && accounts.getAccessToken() != null)
        assertFalse(repository.isUserRegistered)
    }

    @Test
    fun aWrongCodeFailsAndStoresNoSession() = runBlocking {
        repository.login(Credential(PhoneNumber(phone)), OTPOption.SMS)
        val wrong = if (server.otpFor(phone) == "0000") "1111" else "0000"
        // The 400 answer has no body, so confirm throws before any account is added.
        assertTrue(runCatching { repository.confirm(phone, wrong, device, context.packageName) }.isFailure)
        assertFalse(accounts.isAuthenticated())
        assertNull(accounts.getAccessToken())
    }
}
