package tutorial

import android.graphics.Point
import android.view.View

// Position of this view relative to relativeView, both measured in window coordinates.
internal fun View.syncWithScreen(relativeView: View): Point {
    val relativePosition = windowPosition(relativeView)
    val position = windowPosition(this)
    // Example: this view at (120, 300) and relativeView at (20, 100) give (100, 200).
    return Point(position.x - relativePosition.x, position.y - relativePosition.y)
}

private fun windowPosition(view: View): Point {
    val location = IntArray(2)

    // getLocationInWindow writes x into index 0 and y into index 1.
    view.getLocationInWindow(location)

    return Point(location[0], location[1])
}
