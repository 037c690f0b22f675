package taxi.tap30.passenger.feature.pdreferral

import android.app.Application
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import passenger.server.ReferralEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.menuHost
import testing.waitUntil

/**
 * The menu's refer-a-driver entry: a driver's number and name are sent, the server records the referral, the form
 * is emptied and the success dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverReferralScreenTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server

    @Test
    fun aDriverIsReferred() {
        val phone = "09120000175"
        val user = app.signIn(phone)

        val host = menuHost(MenuDestination.DriverReferral)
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
