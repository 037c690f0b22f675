package taxi.tap30.passenger.ui.controller

import android.app.Application
import android.content.Intent
import android.view.View
import app.phone.PhoneNumberAccessor
import app.profile.ProfileStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phone.PhoneNumber
import sos.SosDataStore
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.SosData
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil

/**
 * The in-ride safety sheet: the SOS button follows the loaded SOS data, and support dials the
 * call-center number the app holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideSafetyBottomUpScreenTest {
    @get:Rule
    val app = StandInApp()
    private val koin = app.koin

    @Test
    fun supportDialsTheCallCenterAndSosFollowsItsData() {
        koin.get<ProfileStore>().setProfile(Profile("Sara", "Ahmadi", null, "09120000043", null, false, false, false, SsnVerificationStatus.NOT_CHECKED))
        koin.get<SosDataStore>().setSosData(SosData(enabled = false, numbers = listOf("110")))
        koin.get<PhoneNumberAccessor>().number = PhoneNumber("02100000000")

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val screen = RideSafetyBottomUpScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val sos = screen.requireView().requireViewById<View>(R.id.button_ridesafetybottomup_sos)
        waitUntil { !sos.isShown }

        screen.requireView().requireViewById<View>(R.id.button_ridesafetybottomup_support).performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02100000000", dial.dataString)
    }
}
