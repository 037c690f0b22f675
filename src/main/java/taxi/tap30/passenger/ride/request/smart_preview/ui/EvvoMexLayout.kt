/*
 * A LinearLayout that reports upward finger movement to one callback while leaving touch handling
 * itself to LinearLayout. onInterceptTouchEvent saves the down event's y in touchStartY and
 * compares each later move against it.
 */
package taxi.tap30.passenger.ride.request.smart_preview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class EvvoMexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    LinearLayout(context, attrs) {
    private var touchStartY: Float = 0.0f

    private var scrollUpListener: (() -> Unit)? = null

    /**
     * Keeps one callback; a later call replaces the earlier one.
     */
    fun onScrollUp(listener: () -> Unit) {
        this.scrollUpListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Notify the listener whenever the finger moves above the point where the touch began
        event.apply {
            when (action) {
                MotionEvent.ACTION_DOWN -> touchStartY = y
                // Fires on every such move event, so one drag can call the listener many times.
                MotionEvent.ACTION_MOVE -> if (y < touchStartY) scrollUpListener?.invoke()
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }
}
