/*
 * Checks that SearchBoxWidget reports typed text only while its address field is focused. A null
 * keyListener means the field takes no keyboard input. Text set after clearFocusForAddress leaves
 * the listener's list unchanged.
 */
package taxi.tap30.passenger.search.ui.widget

import testing.ThemedActivity
import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchBoxWidgetTest {
    @Test
    fun onlyWhatThePassengerTypesInTheFocusedBoxIsSearched() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val widget = SearchBoxWidget(activity)
        activity.setContentView(widget)
        widget.addressHint = "Where to?"
        val searched = mutableListOf<String>()
        widget.setOnAddressTextChangedListener { searched += it.toString() }

        widget.address = "Vanak Square"
        val field = widget.textBoxView() as EditText
        // Setting address while unfocused leaves the field read-only.
        assertEquals(null, field.keyListener)

        widget.requestFocusForAddress()
        field.setText("Tajrish")
        assertEquals(listOf("Tajrish"), searched)
        // Focusing clears the hint set earlier, so the empty field shows no placeholder.
        assertEquals("", field.hint.toString())

        widget.clearFocusForAddress()
        field.setText("Milad Tower")
        // Still only the focused text: the later setText reached no listener.
        assertEquals(listOf("Tajrish"), searched)
        assertEquals(null, field.keyListener)
    }
}
