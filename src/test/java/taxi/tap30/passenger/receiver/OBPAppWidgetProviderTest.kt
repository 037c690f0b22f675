/*
 * Places two instances of the call widget with the shadow AppWidgetManager, taps the container of
 * the second one, and reads back the intent that the tap started from the shadow application.
 */
package taxi.tap30.passenger.receiver

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R

/**
 * The home-screen call widget: tapping any placed instance opens the dialer on the OBP number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OBPAppWidgetProviderTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun tappingTheWidgetDialsTheObpNumber() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // Creates two instances of the provider with the widget layout and returns their ids.
        val ids = widgets.createWidgets(OBPAppWidgetProvider::class.java, R.layout.layout_obp_widget, 2)

        // The second instance is tapped, which shows that an instance other than the first also
        // dials.
        widgets.getViewFor(ids[1]).findViewById<android.view.View>(R.id.obp_container)!!.performClick()

        val dial = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        // The data must be the tel: scheme followed by the number from the string resource.
        assertEquals("tel:" + context.getString(R.string.obp_phone_number), dial.data.toString())
    }
}
