package taxi.tap30.passenger.feature.auth.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.state.ResultSuccess
import app.ui.binding5.SignUpBinding
import app.state.Success
import app.state.ValueState
import auth.AuthViewModel
import auth.ui.LoginDirections
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tapsi.passengers.R
import testing.clickable
import testing.frames
import testing.nodes
import testing.screen
import testing.settle
import testing.StandInApp
import testing.textOf
import testing.ThemedActivity
import testing.waitUntil

/**
 * Confirming the OTP: the code the server sent, typed into the code boxes, is sent without a tap and a new
 * passenger goes on to sign up, shown the server's terms; the server's countdown holds the resend choices back while it
 * runs; once it ends, a code by call is asked for from the call sheet (a second number's page, after going back, says its
 * code was sent by SMS), and a code typed while that sheet is open still leads on; a wrong code shows the server's reason.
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
        val (activity, nav) = openConfirmation(60)

        var field: SemanticsNode? = null
        frames { field = codeField(activity.window.decorView); field != null }
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString(server.otpFor(phone)!!))

        frames { nav.currentDestination?.id == R.id.signup_view }
        assertEquals(View.VISIBLE, SignUpBinding.bind(host.screen<SignUpScreen>().requireView()).signupTacText.visibility)
    }

    @Test
    fun theSmsReceiverRegistersAsTheDeviceChecksIt() {
        // The device refuses a receiver without an export flag from an app that targets SDK 34 or newer.
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        try {
            val (activity, _) = openConfirmation(60)
            frames { codeField(activity.window.decorView) != null }
            // The page listens for the retrieved SMS, from senders holding the retriever's permission only.
            assertTrue(shadowOf(activity.application).registeredReceivers.any {
                it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) && it.broadcastPermission == SmsRetriever.SEND_PERMISSION
            })
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags")
        }
    }

    @Test
    fun aWrongCodeShowsTheServersReasonUnderTheBoxes() {
        val (activity, _) = openConfirmation(60)
        val root = activity.window.decorView
        var field: SemanticsNode? = null
        frames { field = codeField(root); field != null }
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString(if (server.otpFor(phone) == "00000") "11111" else "00000"))

        settle(root) { nodes(root).any { textOf(it) == "The code is not valid" } }
    }

    @Test
    fun theServersCountdownStillRunsAfterTwoSeconds() {
        val (activity, _) = openConfirmation(null)
        val root = activity.window.decorView
        val end = System.currentTimeMillis() + 2_500
        settle(root) { System.currentTimeMillis() > end }

        val page = host.childFragmentManager.fragments.filterIsInstance<ConfirmationCodeScreen>().single()
        assertTrue(page.confirmationViewModel.currentState.timerCounterState is ValueState)
        assertNull(clickable(root, context.getString(R.string.receive_by_call)))
    }

    @Test
    fun aCodeByCallIsAskedForFromTheCallSheet() {
        val (activity, nav) = openConfirmation(0)
        val root = activity.window.decorView
        val firstCode = server.otpFor(phone)
        settle(root) { clickable(root, context.getString(R.string.receive_by_call)) != null }
        clickable(root, context.getString(R.string.receive_by_call))!!.config[SemanticsActions.OnClick].action!!()

        settle(root) { host.childFragmentManager.fragments.any { it is OtpCallBottomSheetScreen } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<OtpCallBottomSheetScreen>().single()
        val sheetView = sheet.requireDialog().window!!.decorView
        settle(sheetView) { clickable(sheetView, context.getString(R.string.receive_call)) != null }
        clickable(sheetView, context.getString(R.string.receive_call))!!.config[SemanticsActions.OnClick].action!!()

        val page = host.childFragmentManager.fragments.filterIsInstance<ConfirmationCodeScreen>().single()
        settle(root) { page.confirmationViewModel.currentState.resendState is Success }
        assertEquals(OTPOption.RoboCall, page.confirmationViewModel.currentState.lastSelectedOTPMethod)
        assertNotEquals(firstCode, server.otpFor(phone))
        settle(root) { nav.currentDestination?.id == R.id.confirmation_code_view }

        // Back to the phone page from the number: a second number's page says its code was sent (by SMS, as it was).
        clickable(root, phone)!!.config[SemanticsActions.OnClick].action!!()
        settle(root) { nav.currentDestination?.id == R.id.login_view }
        nav.navigate(LoginDirections.actionLoginViewToConfirmationCodeView("09127654321", 60_000))
        settle(root) { nodes(root).any { textOf(it) == context.getString(R.string.code_sent) } }
        assertNull(nodes(root).firstOrNull { textOf(it) == context.getString(R.string.will_call_you) })
    }

    @Test
    fun theCodeTypedWithTheCallSheetOpenLeadsToSignUp() {
        val (activity, nav) = openConfirmation(0)
        val root = activity.window.decorView
        settle(root) { clickable(root, context.getString(R.string.receive_by_call)) != null }
        clickable(root, context.getString(R.string.receive_by_call))!!.config[SemanticsActions.OnClick].action!!()
        settle(root) { nav.currentDestination?.id == R.id.get_confirm_code_by_call_bottom_sheet }

        codeField(root)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(server.otpFor(phone)!!))

        frames { nav.currentDestination?.id == R.id.signup_view && host.childFragmentManager.fragments.none { it is OtpCallBottomSheetScreen } }
    }

    private lateinit var host: NavHostFragment

    /** Signs [phone] in and opens the confirmation page from the phone page with [countdown], or with the server's when null. */
    private fun openConfirmation(countdown: Int?): Pair<ThemedActivity, NavController> {
        val auth = koin.get<AuthViewModel>()
        auth.signIn(PhoneNumber(phone))
        waitUntil { auth.signInPhoneNumber.value is ResultSuccess }
        @Suppress("UNCHECKED_CAST")
        val serverCountdown = ((auth.signInPhoneNumber.value as ResultSuccess<*, *>).input as Pair<PhoneNumber, Int>).second

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.auth_nav_graph)
        nav.graph = graph
        nav.navigate(LoginDirections.actionLoginViewToConfirmationCodeView(phone, countdown ?: serverCountdown))
        return activity to nav
    }

    private fun codeField(view: View): SemanticsNode? = when (view) {
        is RootForTest -> codeField(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { codeField(view.getChildAt(it)) }
        else -> null
    }

    private fun codeField(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.SetText in node.config) node else node.children.firstNotNullOfOrNull { codeField(it) }
}
