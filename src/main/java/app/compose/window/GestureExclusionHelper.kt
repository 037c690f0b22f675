package app.compose.window

import android.view.View

/**
 * Sets which part of a compose view system edge gestures leave alone.
 */
abstract class GestureExclusionHelper {
    abstract fun setGestureExclusionRects(composeView: View, width: Int, height: Int)
}
