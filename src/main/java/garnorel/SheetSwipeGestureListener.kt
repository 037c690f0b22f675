/*
 * Turns vertical fling gestures into sheet swipe callbacks. onFling measures the drag from the
 * start event to the end event and calls swipeUp or swipeDown, and that callback's Boolean becomes
 * the return value.
 */
package garnorel

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SheetSwipeGestureListener(private val swipeUp: () -> Boolean,
                                private val swipeDown: () -> Boolean) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Downs and single taps return false, so this listener does not report them as handled.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // A missing start event counts as coordinate 0.
        val deltaXValue = e2.x - (e1?.x ?: 0f)
        val deltaYValue = e2.y - (e1?.y ?: 0f)

        return when {
            // Example: a drag from y=800 to y=500 with x moving 40 gives deltaY -300. That is past
            // -200 and larger than |deltaX|, so with |velocityY| over 100 it counts as an up
            // swipe.
            abs(deltaXValue) < abs(deltaYValue) && deltaYValue < -200 && abs(velocityY) > 100 -> {
                swipeUp()
            }
            abs(deltaXValue) < abs(deltaYValue) && deltaYValue > 200 && abs(velocityY) > 100 -> {
                swipeDown()
            }
            else -> false
        }
    }
}
