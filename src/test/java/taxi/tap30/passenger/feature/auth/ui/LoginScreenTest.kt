package taxi.tap30.passenger.feature.auth.ui

import android.app.Application
import androidx.navigation.fragment.findNavController
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ui.binding5.LoginBinding
import auth.ui.ConfirmationCodeScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ShadowGoogleApiAvailability
import taxi.tap30.passenger.MainActivity
import taxi.tapsi.passengers.R
import testing.find
import testing.StandInApp
import testing.waitUntil

/** A signed-out start leads to the login page; a valid number sent from it asks the server for a code and opens the code page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailability::class])
class LoginScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aSignedOutStartLogsInWithThePhoneNumber() {
        val phone = "09121234569"
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var page: LoginScreen? = null
        waitUntil { page = activity.supportFragmentManager.find(LoginScreen::class.java) as LoginScreen?; page?.view != null }
        val login = LoginBinding.bind(page!!.requireView())
        login.loginEdittext.setText(phone)
        login.loginLoadablebutton.performClick()

        val nav = page!!.findNavController()
        waitUntil { nav.currentDestination?.id == R.id.confirmation_code_view }
        assertEquals(phone, nav.currentBackStackEntry!!.arguments!!.let { ConfirmationCodeScreenArgs.fromBundle(it).phoneNumber })
        waitUntil { app.server.otpFor(phone) != null }
    }
}
