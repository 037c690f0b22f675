/*
 * Tests SSN verification through the view model in profileModule(). Koin is started here by hand
 * around a Retrofit signed in as a registered user with a first and last name. UserRepository is
 * built from the shared definitions, and the profile use case reads the saved profile. The profile
 * is fetched and saved before the view model is created, and the view model's phone number
 * confirms it has read that profile. A successful verification is then checked on the saved
 * profile.
 */
package feature.profile.ssn

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di5.UserApiFactory
import app.di5.UserRepositoryDefinition
import app.flow.CoroutineDispatcherProvider
import app.network.error.PrefDelegate
import app.passenger.ride.UserRepository
import app.prefs.PrefsStorage
import app.resources5.profileModule
import app.security.UserPreferences
import app.state.Fail
import app.state.Success
import app.util.DispatcherProviders
import bnpl.SavedProfileProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import profile.GetUserProfileUseCase
import retrofit2.Retrofit
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus
import testing.signedInRetrofit
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsnAuthorizationViewModelTest {
    private val server = StandInServer().start()
    private val token = server.state.session.newAccessToken(
        server.state.session.user("09120000051").apply { firstName = "Sara"; lastName = "Amini"; registered = true }
    )
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val koin = startKoin {
        // PrefDelegate is initialised before the modules, whose preference-backed definitions
        // depend on it.
        PrefDelegate.init(context)
        androidContext(context)
        modules(profileModule(), module {
            single { signedInRetrofit(server.baseUrl, token) }
            single { Gson() }
            // UserPreferences delegates all its storage to a PrefsStorage on the application
            // context.
            single<UserPreferences> { object : UserPreferences, app.prefs.PersistentStorage by PrefsStorage(null, Gson(), context) {} }
            single(definition = UserApiFactory)
            single(definition = UserRepositoryDefinition)
            factory<GetUserProfileUseCase> { SavedProfileProvider(get()) }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        })
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun shortCodeFailsThenTenDigitsVerifyTheProfile() {
        val users = koin.get<UserRepository>()
        // Fetching the profile first saves it, so SavedProfileProvider has a profile to give the
        // view model.
        runBlocking { users.getProfile() }
        val viewModel = koin.get<SsnAuthorizationViewModel>()
        waitUntil { viewModel.currentState.phoneNumber == "09120000051" }

        // Five digits fail verification, and the assertion below expects that failure not to raise
        // the warning bottom sheet.
        viewModel.updateSsn("12345")
        viewModel.verifySsn()
        waitUntil { viewModel.currentState.userVerificationStatus is Fail }
        assertFalse(viewModel.shouldShowWarningBottomSheet())

        // Ten digits as a Persian keyboard types them.
        viewModel.updateSsn("۰۰۱۲۳۴۵۶۷۸")
        viewModel.verifySsn()
        waitUntil { viewModel.currentState.userVerificationStatus is Success }
        // Verification updates the repository's saved profile, not just the view model state.
        assertEquals(SsnVerificationStatus.VERIFIED, users.loadSavedProfile().ssnVerificationStatus)
    }
}
