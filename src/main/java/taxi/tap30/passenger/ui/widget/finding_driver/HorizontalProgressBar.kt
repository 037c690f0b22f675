/*
 * Draws a time-based progress bar: a grey rounded background and a theme-colored fill that grows
 * from the right edge as wall-clock time runs from a start time to start plus duration. On every
 * animator tick, startLoading reads progress from System.currentTimeMillis rather than from the
 * animator's fraction, so a restart partway through resumes at the right position. The loading
 * flag, times and last fraction are saved in a Bundle. On restore or reattach, a bar that was
 * loading is restarted. Detaching cancels the animator and drops its listeners, and stopLoading
 * clears the flag so that reattaching does not resume.
 */
package taxi.tap30.passenger.ui.widget.finding_driver

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.animation.addListener
import app.util2.getImperativeUiDp
import ui.snap.ContextDrawables.getColorFromTheme
import taxi.tapsi.passengers.R

class HorizontalProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    var progressPaint: Paint = Paint()
    var bgPaint: Paint = Paint()
    var progressRect: RectF
    var bgRect: RectF
    /**
     * Set in init so that the first updateRects collapses the fill to zero width at the right edge
     * instead of using animatedValue.
     */
    private var resetPending: Boolean = false

    init {
        bgPaint.color = ContextCompat.getColor(context, R.color.grey)
        progressPaint.color = getColorFromTheme(context, R.attr.colorPrimary)
        bgRect = RectF(0f, 0f, 0f, 0f)
        progressRect = RectF(0f, 0f, 0f, 0f)
        resetPending = true
    }

    private var animatedValue: Float = 0f

    fun updateRects() {
        bgRect.right = (width).toFloat()
        bgRect.bottom = height.toFloat()
        if (resetPending) {
            progressRect.left = width.toFloat()
            progressRect.right = width.toFloat()
            progressRect.bottom = height.toFloat()
            resetPending = false
        } else {
            // After the first draw only the left edge moves, while right and bottom keep the size
            // captured on reset; for example, width 300 and animatedValue 0.4 put left at 180.
            progressRect.left = (width * (1 - animatedValue))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            updateRects()
            it.drawRoundRect(bgRect, getImperativeUiDp(4).toFloat(), getImperativeUiDp(4).toFloat(), bgPaint)
        }
        canvas?.let {
            it.drawRoundRect(
                progressRect,
                getImperativeUiDp(4).toFloat(),
                getImperativeUiDp(4).toFloat(),
                progressPaint
            )
        }
    }

    internal var isLoading = false

    private var startTime: Long = 0L
    private var duration: Long = 0L

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = (state as? Bundle)
        if (bundle != null) {
            // If the key is missing, a full bar (1f) is restored.
            this.animatedValue = bundle.getFloat(ANIMATED_VALUE, 1f)
            this.isLoading = bundle.getBoolean(IS_LOADING, false)
            this.startTime = bundle.getLong(START_TIME, 0L)
            this.duration = bundle.getLong(DURATION, 0L)
            // onSaveInstanceState nested the parent's state under PARCELABLE_DATA, so it has to be
            // unwrapped before being passed to View.
            super.onRestoreInstanceState(bundle.getParcelable(PARCELABLE_DATA))
        }
        // Resume loading if needed
        if (isLoading && System.currentTimeMillis() < startTime + duration) {
            // Restarting recomputes the remaining time from the saved start, so the bar continues
            // where wall-clock time puts it.
            startLoading(startTime, duration)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        var bundle = Bundle()
        bundle.putFloat(ANIMATED_VALUE, this.animatedValue)
        bundle.putParcelable(PARCELABLE_DATA, super.onSaveInstanceState())
        bundle.putBoolean(IS_LOADING, this.isLoading)
        bundle.putLong(START_TIME, startTime)
        bundle.putLong(DURATION, duration)
        return bundle
    }

    private var animator: ValueAnimator? = null

    fun startLoading(startTime: Long, duration: Long) {
        // Cancel the previous animation if any
        animator?.cancel()
        this.duration = duration
        this.startTime = startTime

        val endTime = startTime + duration
        val now = System.currentTimeMillis()

        val remainingTime = endTime - now

        // For example, start 1000, duration 5000 and now 7000 give remaining -1000, so the bar is
        // drawn full with no animation, and isLoading is not changed here.
        if (remainingTime <= 0) {
            animatedValue = 1f // Directly show full progress if time has elapsed
            invalidate()
        } else {
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            animator = valueAnimator
            // The animator runs only for the remaining time and acts as a tick source; its own
            // 0-to-1 values go unused.
            valueAnimator.duration = remainingTime
            valueAnimator.addUpdateListener {
                // Example: start 1000, duration 5000 and now 3000 give endTime 6000, and
                // (6000-3000)/5000 = 0.6, so animatedValue is 0.4. Dividing by the full duration
                // rather than remainingTime keeps the position tied to the original start.
                animatedValue = 1f - ((endTime - System.currentTimeMillis()).toFloat() / duration).coerceIn(0F, 1F)
                invalidate()
                it.animatedFraction
            }
            // A cancelled ValueAnimator still reports its end, so stopLoading also sets isFinish
            // through this listener.
            valueAnimator.addListener(onEnd = {
                isFinish = true
            })
            // isLoading is set only when an animation actually starts.
            isLoading = true
            valueAnimator.start()
        }
    }

    internal var isFinish = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cancels the animator, so on reattach a bar that is still loading restarts from
        // its stored times.
        if (isLoading && animator?.isRunning != true) {
            startLoading(startTime, duration)
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners are removed before cancelling so that detaching does not set isFinish.
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun stopLoading() {
        // Clearing the flag stops onAttachedToWindow and onRestoreInstanceState from restarting
        // the animation.
        isLoading = false
        animator?.cancel()
    }

    companion object {
        private const val PARCELABLE_DATA = "parcelable_data"
        private const val ANIMATED_VALUE = "animated_value"
        private const val IS_LOADING = "is_loading"
        private const val START_TIME: String = "startTime"
        private const val DURATION: String = "duration"
    }
}
