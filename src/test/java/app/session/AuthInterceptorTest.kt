package app.session

import android.app.Application
import app.account.AccountManager2
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import start.ShadowDeviceAccountManager
import taxi.tap30.api.UserApi
import taxi.tap30.core.usecase.UserStatus
import testing.StandInApp

/**
 * The app's HTTP client as Koin builds it (auth interceptor, refresh authenticator, logout check) against the stand-in
 * server: it signs requests, and signs the passenger out once the server has ended the session and refuses the refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowDeviceAccountManager::class])
class AuthInterceptorTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun signsRequestsWithTheStoredTokenAndLogsOutWhenTheRefreshIsRefused() = runBlocking {
        val user = app.signIn("09121234568")
        val users = app.koin.get<Retrofit>().create(UserApi::class.java)
        val statuses = app.koin.get<UserStatusStore2>()
        assertEquals(user.id, users.getProfile().data.user.id)
        assertNull(statuses.getCurrentUserStatus())

        app.server.state.session.logout(user)
        assertEquals(401, runCatching { users.getProfile() }.exceptionOrNull().let { (it as HttpException).code() })
        assertFalse(app.koin.get<AccountManager2>().isAuthenticated())
        assertEquals(UserStatus.Connecting, statuses.getCurrentUserStatus())
    }
}
