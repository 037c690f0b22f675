package taxi.tap30.passenger.feature.profile.controller

import android.app.Application
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView
import taxi.tapsi.passengers.R
import testing.frames
import testing.StandInApp
import testing.ThemedActivity

/**
 * The profile page: with no email it offers no verification to resend; the first name edited from its row's sheet is
 * saved on the server and shown on the page again, and the next row's edit opens; an unverified email is marked in the theme's
 * error colour and its verification mail is sent again from the page; confirming the sign-out dialog with its OK button signs the passenger out and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreenTest {
    private val phone = "09120000051"

    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin
    private val user = server.state.session.user(phone).apply { firstName = "Ali"; lastName = "Rezaei" }
    private val token = server.state.session.newAccessToken(user)

    private fun openProfile(): Pair<ThemedActivity, NavController> {
        koin.get<AccountManager2>().addAccount("refresh", token, phone)
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav: NavController = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.profile_nav_graph)
        nav.graph = graph
        return activity to nav
    }

    @Test
    fun theEditedFirstNameIsSavedAndShown() {
        val (activity, nav) = openProfile()

        frames { activity.findViewById<ProfileFieldView>(R.id.profile_name_field)?.textOf() == "Ali" }
        // The name and phone under the fields stand on the page.
        assertTrue(activity.findViewById<View>(R.id.textview_profile_phonenumber)!!.getGlobalVisibleRect(Rect()))
        // With no email there is no verification to resend.
        assertFalse(activity.findViewById<View>(R.id.resendVerificationButton)!!.isShown)
        activity.findViewById<ProfileFieldView>(R.id.profile_name_field)!!.editButton().performClick()
        frames { nav.currentDestination?.id == R.id.editProfileScreen }

        frames { sheet()?.findViewById<EditText>(R.id.edittext_editprofile)?.text?.toString() == "Ali" }
        sheet()!!.findViewById<EditText>(R.id.edittext_editprofile)!!.setText("Sara")
        sheet()!!.findViewById<View>(R.id.smartbutton_editprofile)!!.performClick()

        frames { nav.currentDestination?.id == R.id.profileScreen && user.firstName == "Sara" }
        frames { activity.findViewById<ProfileFieldView>(R.id.profile_name_field)?.textOf() == "Sara" }
        assertEquals("Sara", user.firstName)

        // The page stays under its edit sheet, so another field can be edited next.
        activity.findViewById<ProfileFieldView>(R.id.profile_last_name_field)!!.editButton().performClick()
        frames { nav.currentDestination?.id == R.id.editProfileScreen }
    }

    @Test
    fun anUnverifiedEmailIsMarkedInTheThemesErrorColour() {
        user.email = "ali@example.com"
        val (activity, _) = openProfile()
        frames { activity.findViewById<View>(R.id.resendVerificationButton)?.isShown == true }
        val error = activity.obtainStyledAttributes(intArrayOf(R.attr.colorError)).run { getColor(0, 0).also { recycle() } }
        assertEquals(error, activity.findViewById<TextView>(R.id.emailVerificationTitle)!!.currentTextColor)
        // Resending the verification mail is told on the page, which then offers no second resend.
        activity.findViewById<View>(R.id.resendVerificationButton)!!.performClick()
        frames { activity.findViewById<TextView>(R.id.emailVerificationTitle)!!.text.toString() == activity.getString(R.string.email_verification_sent) }
        assertFalse(activity.findViewById<View>(R.id.resendVerificationButton)!!.isShown)
    }

    @Test
    fun theSignOutDialogsOkButtonSignsOut() {
        app.runWork()
        val (activity, _) = openProfile()
        frames { activity.findViewById<ProfileFieldView>(R.id.profile_name_field)?.textOf() == "Ali" }
        // The sign-out row carries its word.
        assertEquals(activity.getString(R.string.profile_sign_out), activity.findViewById<View>(R.id.logout_card)!!.findViewById<TextView>(R.id.textview_profile_logout)?.text?.toString())
        activity.findViewById<View>(R.id.logout_card)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Dialog ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The page closes only once the sign-out has succeeded (the app then restarts).
        frames { activity.isFinishing }
    }

    private fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun ProfileFieldView.textOf() = (getChildAt(0) as TextView).text.toString()

    private fun ProfileFieldView.editButton() = getChildAt(1)
}
