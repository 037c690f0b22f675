/*
 * Wraps one Material Snackbar, created once at construction. It is recoloured, given white text,
 * set to right-to-left or left-to-right and pinned to the top. show sets a duration and shows the
 * bar, and dismiss hides it.
 */
package taxi.tap30.core.ui.snackbar

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/** A message bar at the top of the screen that [view] belongs to. */
open class TopSnackBar protected constructor(
    view: View,
    message: String,
    rtlLayout: Boolean,
    backgroundColor: Int,
) {
    private val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
        this.view.setBackgroundColor(backgroundColor)
        this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.setTextColor(Color.WHITE)
        this.view.layoutDirection = if (rtlLayout) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // Only a CoordinatorLayout or FrameLayout parent's params get Gravity.TOP here; under any
        // other parent the bar keeps the place Snackbar gives it.
        when (val params = this.view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP
            is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP
        }
    }

    /** Shows the bar for [duration], a [Snackbar] length (long by default). */
    fun show(duration: Int = Snackbar.LENGTH_LONG) {
        // The duration is set on every call, so a length passed to one show does not carry over to
        // a later call that uses the default.
        snackbar.duration = duration
        snackbar.show()
    }

    fun dismiss() {
        snackbar.dismiss()
    }
}
