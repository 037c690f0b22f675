package app.profile.usecase

import account.auth2.AuthAccountManager
import analytics3.Credential
import analytics3.RegistrationApi
import analytics3.RemoteRegistrationRepository
import android.accounts.AccountManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics2.MetricaTracker
import app.network.error.PrefDelegate
import app.passenger.ride.UserRepositoryImp
import app.prefs.PersistentStorage
import app.prefs.PrefsStorage
import app.resources5.EditProfile
import app.security.UserPreferences
import app.session.FetchProfileUseCase
import app.session.SaveProfile
import app.session.SaveUserUseCase
import app.webengage.WebEngageTracker
import auth.cookies.CookieDecoder
import com.google.gson.Gson
import data.store.ProfileStore
import feature.profile.repository.ProfileApi
import feature.profile.repository.RemoteProfileRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import matomo.MatomoAgent
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
import java.io.File

/** Uploading a picture for the signed-in passenger's profile, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileEditTest {
    private val phone = "09121234567"
    private val server = StandInServer().start()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val accounts = AuthAccountManager(
        context, AccountManager.get(context), DeleteFCMTokenWorker.Enqueuer(context), LogoutUserWorker.Enqueuer(context)
    )
    private val retrofit: Retrofit
    private val users: UserRepositoryImp
    private val profileStore = ProfileStore()
    private val saveProfile = SaveProfile(profileStore)
    private val profiles: RemoteProfileRepository

    init {
        PrefDelegate.init(context)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = accounts.getAccessToken()
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("x-authorization", token) }.build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
        val prefs = object : UserPreferences, PersistentStorage by PrefsStorage(null, Gson(), context) {}
        users = UserRepositoryImp(retrofit.create(UserApi::class.java), context, prefs)
        profiles = RemoteProfileRepository(retrofit.create(ProfileApi::class.java))
        runBlocking {
            val registration = RemoteRegistrationRepository(retrofit.create(RegistrationApi::class.java), accounts, CookieDecoder())
            registration.login(Credential(PhoneNumber(phone)), OTPOption.SMS)
            val device = DeviceInfo(
                systemVersion = "35", vendor = "v", model = "m", telephonyServiceProvider = "o",
                appBuildNumber = "1", cloudMessagingToken = null, deviceID = "d",
            )
            users.saveUser(registration.confirm(phone, server.otpFor(phone)!!, device, context.packageName).user)
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun uploadedPictureBecomesTheProfilePicture() = runBlocking {
        val fetch = FetchProfileUseCase(users, saveProfile, MatomoAgent(), WebEngageTracker(context), MetricaTracker(context))
        val picture = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val first = UpdateProfilePicture(profiles, fetch).execute(picture)
        assertTrue(first.startsWith(server.baseUrl))
        picture.writeBytes(byteArrayOf(4, 5, 6, 7))
        val second = UpdateProfilePicture(profiles, fetch).execute(picture)
        assertNotEquals(first, second)
        // The app keeps the new address on the device through UpdateProfile.
        UpdateProfile(profileStore, profiles, SaveUserUseCase(users, saveProfile), users)
            .updateProfile(EditProfile(profilePictureUrl = second))
        assertEquals(second, profileStore.profileStream().first().profilePictureUrl)
    }

    @Test
    fun theProfileFetchedAfterAnUploadHoldsTheNewPicture() = runBlocking {
        val fetch = FetchProfileUseCase(users, saveProfile, MatomoAgent(), WebEngageTracker(context), MetricaTracker(context))
        val picture = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val url = UpdateProfilePicture(profiles, fetch).execute(picture)
        // The upload fetches the profile again; the page shows the picture the fetched profile holds.
        assertEquals(url, profileStore.profileStream().first().profilePictureUrl)
    }
}
