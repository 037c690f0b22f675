package taxi.tap30.passenger.feature.auth.ui

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ui.binding5.LoginBinding
import app.account.AccountManager2
import auth.ui.ConfirmationCodeScreenArgs
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import start.ShadowDeviceAccountManager
import start.ShadowGoogleApiAvailability
import taxi.tap30.api.UserApi
import taxi.tap30.passenger.MainActivity
import taxi.tapsi.passengers.R
import testing.find
import testing.StandInApp
import testing.waitUntil

/**
 * A signed-out start leads to the login page; a valid number sent from it (typed in Persian digits) asks the server for a code
 * and opens the code page, which a turn of the phone keeps.
 * A session the server no longer accepts (a 401 with no refresh left) signs the passenger out and restarts on the login page.
 * In Persian the page lays out right to left (its views centred), in English left to right.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailability::class, ShadowDeviceAccountManager::class])
class LoginScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aSignedOutStartLogsInWithThePhoneNumber() {
        val phone = "09121234569"
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        var page: LoginScreen? = null
        waitUntil { page = activity.supportFragmentManager.find(LoginScreen::class.java) as LoginScreen?; page?.view != null }
        val login = LoginBinding.bind(page!!.requireView())
        // The empty field spans the page, not just its cursor.
        waitUntil { login.loginEdittext.isLaidOut }
        assertTrue(login.loginEdittext.width > login.root.width / 2)
        // Typed in Persian digits, as a Persian keyboard gives them: the number is judged and sent in English digits.
        login.loginEdittext.setText("۰۹۱۲۱۲۳۴۵۶۹")
        login.loginLoadablebutton.performClick()

        val nav = page!!.findNavController()
        waitUntil { nav.currentDestination?.id == R.id.confirmation_code_view }
        assertEquals(phone, nav.currentBackStackEntry!!.arguments!!.let { ConfirmationCodeScreenArgs.fromBundle(it).phoneNumber })
        waitUntil { app.server.otpFor(phone) != null }

        // Turned (or a dark-mode change), the page is made again on the code page for the same number, asking no new code;
        // going back to the phone page stays there (the sign-in handled before is not handed to the new page again).
        val code = app.server.otpFor(phone)
        controller.recreate()
        val again = (controller.get().supportFragmentManager.find(ConfirmationCodeScreen::class.java) as ConfirmationCodeScreen).findNavController()
        waitUntil { again.currentDestination?.id == R.id.confirmation_code_view }
        assertEquals(phone, ConfirmationCodeScreenArgs.fromBundle(again.currentBackStackEntry!!.arguments!!).phoneNumber)
        again.popBackStack()
        val end = System.currentTimeMillis() + 1_000
        waitUntil { System.currentTimeMillis() > end }
        assertEquals(R.id.login_view, again.currentDestination?.id)
        assertEquals(code, app.server.otpFor(phone))
    }

    @Test
    @Config(qualifiers = "fa")
    fun theLoginPageIsMirroredInPersianOnly() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        fun loginPage(): View {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitUntil { activity.supportFragmentManager.find(LoginScreen::class.java)?.view != null }
            return activity.supportFragmentManager.find(LoginScreen::class.java)!!.requireView()
        }
        val persian = loginPage()
        assertEquals(View.LAYOUT_DIRECTION_RTL, persian.layoutDirection)
        // The field and the button stand in the middle of the page, not jammed at its left.
        persian.findViewById<View>(R.id.loginLoadablebutton)!!.let { assertEquals(persian.width - it.right, it.left) }
        RuntimeEnvironment.setQualifiers("en")
        assertEquals(View.LAYOUT_DIRECTION_LTR, loginPage().layoutDirection)
    }

    @Test
    fun aSessionTheServerNoLongerAcceptsSignsOutAndRestartsOnTheLoginPage() {
        val user = app.signIn("09121234570")
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        app.server.state.session.logout(user)
        runBlocking { runCatching { app.koin.get<Retrofit>().create(UserApi::class.java).getProfile() } }
        var restart: Intent? = null
        waitUntil { restart = shadowOf(activity).nextStartedActivity ?: restart; restart?.component?.className == ProcessPhoenix::class.java.name }
        assertFalse(app.koin.get<AccountManager2>().isAuthenticated())
        assertNotNull(activity.packageManager.resolveActivity(restart!!, 0))

        val next = Robolectric.buildActivity(MainActivity::class.java, restart!!.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()).setup().get()
        waitUntil { next.supportFragmentManager.find(LoginScreen::class.java)?.view != null }
    }
}
