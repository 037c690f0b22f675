package taxi.tap30.passenger.feature.profile.controller

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountManager2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView
import taxi.tapsi.passengers.R
import testing.frames
import testing.StandInApp
import testing.ThemedActivity

/** The profile page: the first name edited from its row is saved on the server and shown on the page again. */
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

    @Test
    fun theEditedFirstNameIsSavedAndShown() {
        koin.get<AccountManager2>().addAccount("refresh", token, phone)
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav: NavController = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.profile_nav_graph)
        nav.graph = graph

        frames { activity.findViewById<ProfileFieldView>(R.id.profile_name_field)?.textOf() == "Ali" }
        activity.findViewById<ProfileFieldView>(R.id.profile_name_field)!!.editButton().performClick()
        frames { nav.currentDestination?.id == R.id.editProfileScreen }

        frames { activity.findViewById<EditText>(R.id.edittext_editprofile)?.text?.toString() == "Ali" }
        activity.findViewById<EditText>(R.id.edittext_editprofile)!!.setText("Sara")
        activity.findViewById<View>(R.id.smartbutton_editprofile)!!.performClick()

        frames { nav.currentDestination?.id == R.id.profileScreen && user.firstName == "Sara" }
        frames { activity.findViewById<ProfileFieldView>(R.id.profile_name_field)?.textOf() == "Sara" }
        assertEquals("Sara", user.firstName)
    }

    private fun ProfileFieldView.textOf() = (getChildAt(0) as TextView).text.toString()

    private fun ProfileFieldView.editButton() = getChildAt(1)
}
