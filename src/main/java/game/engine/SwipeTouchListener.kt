package game.engine

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Listens for swipe gestures and single taps to move the player between lanes.
 *
 * The listener keeps track of the initial touch point and the time of the last
 * registered touch event. If the user swipes far enough horizontally and the
 * debounce window has elapsed the corresponding callback is triggered. On
 * "up" events we also consider simple taps on the left / right side of the view.
 */
class SwipeTouchListener(
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit
) : View.OnTouchListener {
    private var touchStartX = -1f
    private var touchStartY = -1f
    private var lastTouchTime = 0L
    private var swipeTriggered = false

    /**
     * Measured in raw MotionEvent pixels, the same units as tapSlop.
     */
    private val swipeThreshold = 90  // Minimum horizontal distance for a swipe
    private var cooldownMillis = 100L
    private val tapSlop = 20

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                swipeTriggered = false
                // Returning true on ACTION_DOWN is what makes the view deliver the MOVE and UP
                // events of this gesture.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - touchStartX
                val now = System.currentTimeMillis()

                // deltaX is measured from the point of the last trigger, so one long drag can fire
                // several lane changes. For example, a 200 px drag right fires twice if the moves
                // are more than 100 ms apart. Movement during the cooldown is discarded.
                if (now - lastTouchTime > cooldownMillis) {
                    if (deltaX > swipeThreshold) {
                        onSwipeRight()
                        swipeTriggered = true
                        lastTouchTime = System.currentTimeMillis()
                        touchStartX = event.x
                        touchStartY = event.y
                    } else if (deltaX < -swipeThreshold) {
                        onSwipeLeft()
                        swipeTriggered = true
                        lastTouchTime = System.currentTimeMillis()
                        touchStartX = event.x
                        touchStartY = event.y
                    }
                } else {
                    // Update coordinates even if not triggering action
                    touchStartX = event.x
                    touchStartY = event.y
                }
            }

            MotionEvent.ACTION_UP -> {
                // Handle simple taps when no swipe occurred
                if (!swipeTriggered && abs(event.x - touchStartX) < tapSlop && abs(event.y - touchStartY) < tapSlop) {
                    // Integer half-width: a tap exactly at the centre counts as left.
                    val isRightSide = event.x > view.width / 2
                    if (isRightSide) {
                        swipeTriggered = true
                        lastTouchTime = System.currentTimeMillis()
                        touchStartX = event.x
                        touchStartY = event.y
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                }
                // Every release restarts the cooldown, so a swipe begun within 100 ms of the last
                // release has to wait it out.
                lastTouchTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                lastTouchTime = System.currentTimeMillis()
            }
        }

        return false // Allow other touch events to be handled by other listeners
    }
}
