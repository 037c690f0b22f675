/*
 * Binds CancelRideReasonAdapter rows by hand in Robolectric, without a RecyclerView. It checks
 * that tapping a reason checks its radio button and reports its code to the callback once, while
 * the other row stays unchecked.
 */
package app.ui.items

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recycler.RecyclerItem
import ride.cancellation.CancellationReasonDataModel
import ride.cancellation.CancellationReasonModel
import taxi.tapsi.passengers.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelRideReasonAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aTappedReasonIsCheckedAndReportedOnce() {
        val picked = mutableListOf<String>()
        // The callback records the code of each reported reason, so any duplicate report from a
        // repeat tap would show up in picked.
        val adapter = CancelRideReasonAdapter { picked += it.code }
        adapter.update(
            listOf(
                CancellationReasonDataModel("Driver is late", "LATE", null),
                CancellationReasonDataModel("Wrong origin", "WRONG_ORIGIN", null),
            ).map { RecyclerItem<CancellationReasonModel>(it, CancelRideReasonAdapter.VIEW_TYPE_ANSWER) }
        )

        val first = bind(adapter, 0)
        assertEquals("Driver is late", first.requireViewById<TextView>(R.id.textview_cancelride_answer).text.toString())
        first.performClick()
        // Tapping the selected reason again reports nothing more.
        first.performClick()

        assertEquals(listOf("LATE"), picked)
        assertTrue(first.requireViewById<RadioButton>(R.id.radiobutton_cancelride_answer).isChecked)
        // Row 1 is bound after the taps, so its radio state shows which position the adapter keeps
        // as selected.
        assertFalse(bind(adapter, 1).requireViewById<RadioButton>(R.id.radiobutton_cancelride_answer).isChecked)
    }

    /**
     * Creates a fresh holder under a throwaway FrameLayout parent with the position's view type,
     * then binds it. Each call returns a new view, so what it shows is what the adapter sets at
     * bind time.
     */
    private fun bind(adapter: CancelRideReasonAdapter, position: Int): View {
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }
}
