/*
 * Lets a swipe listener claim touches from this layout's children by running each intercepted
 * event through a GestureDetector. Once the detector reports an event handled, the children lose
 * the rest of that gesture.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import garnorel.SheetSwipeGestureListener

class TorvaVexGestureDetectorConstraintLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private lateinit var detector: GestureDetector

    // The gesture detector decides whether touches are taken from the children.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return detector.onTouchEvent(ev)
    }

    /**
     * Must run before the first touch arrives, or reading the lateinit detector throws. Calling it
     * again replaces the earlier detector.
     */
    fun setDetector(detector: SheetSwipeGestureListener) {
        this.detector = GestureDetector(context, detector)
    }
}
