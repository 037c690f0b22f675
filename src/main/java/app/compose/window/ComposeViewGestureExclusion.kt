/*
 * Marks the view's full width-by-height area, from its top-left corner, as excluded from system
 * gestures.
 */
package app.compose.window

import android.graphics.Rect
import android.view.View

class ComposeViewGestureExclusion : GestureExclusionHelper() {
    override fun setGestureExclusionRects(composeView: View, width: Int, height: Int) {
        composeView.systemGestureExclusionRects = mutableListOf(Rect(0, 0, width, height))
    }
}
