package taxi.tap30.passenger.feature.pdreferral

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import passenger.server.ReferralEndpoints
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.waitUntil

/**
 * The menu's refer-a-driver entry: a driver's number and name are sent, the server records the referral, the form
 * is emptied and the success dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverReferralScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp()
    private val server = app.server

    @Test
    fun aDriverIsReferred() {
        val phone = "09120000175"
        val user = app.signIn(phone)

        val intent = Intent(context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.DriverReferral)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val view = (host.childFragmentManager.primaryNavigationFragment as DriverReferralScreen).requireView()
        val number = view.requireViewById<TextInputLayout>(R.id.referraledittext_referralview_number).editText as EditText
        val name = view.requireViewById<TextInputLayout>(R.id.referraledittext_referralview_name).editText as EditText

        number.setText("09121112233")
        name.setText("Sara Ahmadi")
        view.requireViewById<android.view.View>(R.id.button_refferalview).performClick()

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("09121112233"), ReferralEndpoints.store(server).referred[user.id]?.map { it.phoneNumber })
        assertTrue(number.text.isEmpty() && name.text.isEmpty())
    }
}
