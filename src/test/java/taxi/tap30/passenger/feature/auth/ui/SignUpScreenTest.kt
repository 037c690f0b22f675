package taxi.tap30.passenger.feature.auth.ui

import android.app.Application
import android.view.inputmethod.EditorInfo
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ui.binding5.SignUpBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.screen
import testing.waitUntil
import testing.idleMain

/**
 * A new passenger's name, sent from the sign-up page, registers them on the server and goes back to the splash; a malformed
 * email is refused on the page, a well-formed one is sent with the name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theNameSentRegistersThePassenger() {
        val user = app.signIn("09121234570")
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.auth_nav_graph)
        (graph.findNode(R.id.auth_nav_graph) as NavGraph).setStartDestination(R.id.signup_view)
        nav.setGraph(graph, null)

        val form = SignUpBinding.bind(host.screen<SignUpScreen>().requireView())
        // The keyboard's Done on the email sends nothing while the name is blank, as the disabled button does: no refusal shows.
        form.signupMailEditText.setText("sara@example.com")
        form.signupMailEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        repeat(50) { idleMain(); Thread.sleep(20) }
        assertNull(ShadowToast.getTextOfLatestToast())
        form.signupNameEditText.setText("Sara")
        form.signupLastnameEditText.setText("Karimi")
        // A malformed email is refused on the page: its error shows and nothing is sent.
        form.signupMailEditText.setText("sara@")
        form.signupSubmitButton.performClick()
        idleMain()
        assertEquals(activity.getString(R.string.signup_invalidinput), form.signupMailTextinputlayout.error)
        assertFalse(user.registered)

        form.signupMailEditText.setText("sara@example.com")
        form.signupSubmitButton.performClick()
        waitUntil { nav.currentDestination?.parent?.id == R.id.splash_nav_graph }
        assertTrue(user.registered)
        assertEquals("Karimi", user.lastName)
        assertEquals("sara@example.com", user.email)
    }
}
