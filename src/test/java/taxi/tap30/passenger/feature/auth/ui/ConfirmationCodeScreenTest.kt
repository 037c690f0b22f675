package taxi.tap30.passenger.feature.auth.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.state.ResultSuccess
import auth.AuthViewModel
import auth.ui.ConfirmationCodeScreenArgs
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phone.PhoneNumber
import taxi.tapsi.passengers.R
import testing.frames
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil

/**
 * Confirming the OTP: the code the server sent, typed into the code boxes, is sent without a tap and a new
 * passenger goes on to sign up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmationCodeScreenTest {
    private val phone = "09121234567"
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    init {
        // The app starts WorkManager in onCreate; a confirmed code schedules the payment-setting fetch.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun theSentCodeTypedInLeadsANewPassengerToSignUp() {
        val auth = koin.get<AuthViewModel>()
        auth.signIn(PhoneNumber(phone))
        waitUntil { auth.signInPhoneNumber.value is ResultSuccess }

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.auth_nav_graph)
        (graph.findNode(R.id.auth_nav_graph) as NavGraph).setStartDestination(R.id.confirmation_code_view)
        nav.setGraph(graph, ConfirmationCodeScreenArgs(phone, 60).toBundle())

        var field: SemanticsNode? = null
        frames { field = codeField(activity.window.decorView); field != null }
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString(server.otpFor(phone)!!))

        frames { nav.currentDestination?.id == R.id.signup_view }
    }

    private fun codeField(view: View): SemanticsNode? = when (view) {
        is RootForTest -> codeField(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { codeField(view.getChildAt(it)) }
        else -> null
    }

    private fun codeField(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.SetText in node.config) node else node.children.firstNotNullOfOrNull { codeField(it) }
}
