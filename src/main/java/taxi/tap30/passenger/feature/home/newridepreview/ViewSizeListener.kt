/*
 * Calls onChange during a global layout pass when the view's visibility differs from the last one
 * seen.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import android.view.ViewTreeObserver

class ViewSizeListener(
    private val view: View,
    private val onChange: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts at 0, the value of View.VISIBLE, so a view that is already visible at the first pass
     * does not trigger onChange.
     */
    private var lastVisibility = 0

    override fun onGlobalLayout() {
        if (view.visibility != lastVisibility) {
            lastVisibility = view.visibility
            onChange.invoke()
        }
    }
}
