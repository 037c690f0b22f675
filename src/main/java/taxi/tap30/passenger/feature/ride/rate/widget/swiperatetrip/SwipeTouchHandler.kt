package taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.math.abs

/**
 * Tells a drag of the swipe icon from a scroll: a move counts once it has gone further sideways than
 * the touch slop; from then on the container's parents no longer take the gesture.
 */
class SwipeTouchHandler(
    private val container: ViewGroup,
    private val icon: ImageView,
    private val tracker: SwipeTouchTracker,
) {
    /** Where the current gesture began and whether it has become a drag. */
    class SwipeTouchTracker {
        var downX = 0f
        var downY = 0f
        var dragging = false
    }

    fun onActionDown(event: MotionEvent) {
        tracker.downX = event.rawX
        tracker.downY = event.rawY
        tracker.dragging = false
    }

    fun onActionMove(event: MotionEvent): Boolean {
        if (!tracker.dragging) {
            val dx = abs(event.rawX - tracker.downX)
            val slop = ViewConfiguration.get(icon.context).scaledTouchSlop
            if (dx > slop && dx >= abs(event.rawY - tracker.downY)) {
                tracker.dragging = true
                container.parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return tracker.dragging
    }
}
