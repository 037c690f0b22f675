/*
 * Draws a static red target of four concentric circles plus a stroke ring that grows from the
 * centre to the outer radius and then restarts, driven by a repeating ValueAnimator. The animator
 * writes pulseRadius and invalidates the view, and onDraw reads that value together with the
 * centre point set in onLayout. The pulse starts in init, restarts on each changed layout, resumes
 * on attach and is cancelled on detach.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util2.getImperativeUiDp
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.R

class SafetyRedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val innerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sos_red)
    }

    private val centerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
    }

    private val middlePaint = Paint().apply {
        val baseColor = ContextCompat.getColor(context, R.color.sos_red)
        // 0.15 × 255 = 38.25, truncated to alpha 38 over the sos_red channels.
        color =
            Color.argb((0.15f * 255).toInt(), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
    }

    private val outerPaint = Paint().apply {
        val baseColor = ContextCompat.getColor(context, R.color.sos_red)
        // 0.08 × 255 = 20.4, truncated to alpha 20; the stroke ring below uses the same faint
        // tint.
        color =
            Color.argb((0.08f * 255).toInt(), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
    }

    private val strokePaint = Paint().apply {
        val baseColor = ContextCompat.getColor(context, R.color.sos_red)
        color =
            Color.argb((0.08f * 255).toInt(), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
        style = Paint.Style.STROKE
        strokeWidth = getImperativeUiDp(2).toFloat()
        isAntiAlias = true
    }

    /**
     * Current ring radius in pixels, written only by the animator's update listener.
     */
    private var pulseRadius = 0
    private var animator: ValueAnimator? = null

    /**
     * These stay 0 until the first changed layout, so any earlier draw centres on the top-left
     * corner.
     */
    private var centerX: Float = 0F
    private var centerY: Float = 0F

    init {
        // The animator runs from construction, and onAttachedToWindow starts it only when it is
        // not already started, as after a detach cancelled it.
        startPulse(getImperativeUiDp(27))
        setWillNotDraw(false) // Important for custom drawing
    }

    fun startPulse(maxRadius: Int) {
        // Cancelling the previous animator keeps a single listener writing pulseRadius.
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, maxRadius).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                // ofInt yields whole pixels, so with a 27dp maximum and 1200 ms duration the ring
                // grows by about 27dp each 1.2 seconds, then jumps back to 0 under RESTART.
                pulseRadius = it.animatedValue as Int
                invalidate()
            }
            duration = 1200
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.apply {
            // Draw static circles (outer, middle, inner, center)
            drawCircle(centerX, centerY, getImperativeUiDp(27).toFloat(), outerPaint)
            // Each smaller circle paints over the previous one, so from the centre outward the
            // view reads as a white 2dp core, a solid 8dp disc, a 15% 13dp band and an 8% 27dp
            // halo.
            drawCircle(centerX, centerY, getImperativeUiDp(13).toFloat(), middlePaint)
            drawCircle(centerX, centerY, getImperativeUiDp(8).toFloat(), innerPaint)
            drawCircle(centerX, centerY, getImperativeUiDp(2).toFloat(), centerPaint)
            // Draw pulsing ring
            drawCircle(centerX, centerY, pulseRadius.toFloat(), strokePaint)
        }
        super.onDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Cancelling resets isStarted, which lets onAttachedToWindow start the animator again on
        // reattach.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // The centre is in local coordinates: a 60 × 40 px layout gives (30, 20).
            centerX = (right - left) / 2f
            centerY = (bottom - top) / 2f
            // Restarting makes the pulse begin again from radius 0 after each size or position
            // change.
            startPulse(getImperativeUiDp(27))
            invalidate()
        }
    }
}
