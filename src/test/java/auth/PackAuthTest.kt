package auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.di.packAuthenticationModule
import app.authentication.AccountManager2
import app.authentication.AuthenticateByPassengerToken
import app.errors2.ErrorParser
import app.flow.CoroutineDispatcherProvider
import app.network.error.JsonPrefStore
import app.network.error.PersistentStorage
import app.plate.model.GetUser
import app.plate.model.LogoutUseCase
import app.register.RegisterViewModel
import app.update.Failed
import app.update.Loaded
import app.util.DispatcherProviders
import authentication.data.AuthStatus
import authentication.data.AuthStatusRepository
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import retrofit2.Retrofit
import testing.waitUntil

/**
 * The super-app pack's session as packAuthenticationModule builds it: the passenger's token is traded for a pack
 * token kept on the platform account, and signing up sends the name and stores the user the server answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackAuthTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000003")
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val json = Json { ignoreUnknownKeys = true }
    private val koin = startKoin {
        androidContext(context)
        modules(packAuthenticationModule(), module {
            single<Retrofit>(named("pack-retrofit")) {
                val accounts = get<AccountManager2>()
                val client = OkHttpClient.Builder().addInterceptor { chain ->
                    val token = accounts.getAuthToken()
                    chain.proceed(chain.request().newBuilder().apply { if (token != null) header("x-authorization", token) }.build())
                }.build()
                Retrofit.Builder().baseUrl(server.baseUrl).client(client)
                    .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            }
            single<PersistentStorage> { JsonPrefStore("auth", json, context) }
            single<ErrorParser> { app.errors.ErrorParser(context) }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        })
    }.koin
    private val loggedIn = koin.get<LogoutUseCase>()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun openPackSession() = runBlocking {
        koin.get<AuthenticateByPassengerToken>()(server.state.session.newAccessToken(user))
    }

    @Test
    fun signUpStoresTheUserAndSignsIn() {
        openPackSession()
        // The account holds the pack token, but no user is stored yet.
        assertFalse(loggedIn())

        val vm = koin.get<RegisterViewModel>()
        vm.registerUserInformation("Sara", "Karimi")
        waitUntil { vm.currentState.registerStatus is Loaded }
        assertEquals("Karimi", user.lastName)
        assertEquals("Sara", koin.get<GetUser>()()?.profile?.firstName)
        assertTrue(loggedIn())
        assertEquals(AuthStatus.LOGGED_IN, runBlocking { koin.get<AuthStatusRepository>().authStatusFlow().first() })
    }

    @Test
    fun aBlankNameIsRefusedAndNothingIsStored() {
        openPackSession()
        val vm = koin.get<RegisterViewModel>()
        vm.registerUserInformation(" ", "Karimi")
        waitUntil { vm.currentState.registerStatus is Failed }
        assertFalse(loggedIn())
        assertEquals(null, user.lastName)
    }
}
