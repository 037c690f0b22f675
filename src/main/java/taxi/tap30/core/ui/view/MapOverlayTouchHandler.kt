package taxi.tap30.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The layer of the home screen that lies over the map: it tells its listener when a finger goes
 * down on the map (true) and when the last one leaves it (false), and passes every touch on.
 */
class MapOverlayTouchHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchListener: ((Boolean) -> Unit)? = null

    fun setOnTouchListener(listener: (Boolean) -> Unit) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchListener?.invoke(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchListener?.invoke(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
