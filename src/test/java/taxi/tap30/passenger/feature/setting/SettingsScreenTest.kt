/*
 * Checks the settings page reached through the menu: MenuActivity is started with the settings
 * destination and starts FragmentActivity, whose nav host shows the SettingsScreen. The test reads
 * the version label, turns on traffic through its row and waits for the map config flow to report
 * it, then chooses English, confirms the dialog and expects the locale store to hold "en" and a
 * ProcessPhoenix restart. forgetLocale runs after each test so the chosen locale does not carry
 * over into later tests.
 */
package taxi.tap30.passenger.feature.setting

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.util2.localePref
import com.jakewharton.processphoenix.ProcessPhoenix
import navigation.MenuDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import passenger.api.AppConfigApi
import passenger.api.LocaleStore
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.waitUntil

/**
 * The menu's settings page shows the installed version; the traffic row turns the map's traffic layer on; choosing
 * English, once confirmed, stores the locale and restarts the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp()

    @After
    fun forgetLocale() {
        // The locale preference is process-wide and caches its value; clearing it sends the next read to storage.
        var locale: String? by localePref()
        // Assigning null through the delegate clears the stored value.
        locale = null
    }

    @Test
    fun theTrafficLayerAndEnglishChosenAreStoredAndEnglishRestartsTheApp() {
        app.signIn("09120000218")

        val intent = Intent(context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.Settings)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        // The menu only starts FragmentActivity; its intent is taken from the shadow and the
        // activity built by hand.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        val view = (host.childFragmentManager.primaryNavigationFragment as SettingsScreen).requireView()
        assertEquals("5.6.9", view.requireViewById<android.widget.TextView>(R.id.tv_app_version).text.toString())

        view.requireViewById<View>(R.id.layout_settings_showtrafic).performClick()
        // The traffic setting is written asynchronously, so the map config flow is polled until it
        // reports traffic on.
        waitUntil { app.koin.get<AppConfigApi>().getMapConfigFlow().value.isTrafficEnabled }

        view.requireViewById<View>(R.id.layout_settings_englishlanguage).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }

        // The locale is stored as the "en" language code.
        assertEquals("en", app.koin.get<LocaleStore>().getLocale())
        // The restart shows as a ProcessPhoenix activity started from the settings activity.
        assertEquals(ProcessPhoenix::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The English radio button stays checked on the finishing page.
        assertTrue(view.requireViewById<android.widget.RadioButton>(R.id.radiobutton_settings_english).isChecked)
    }
}
