/*
 * Draws a rounded horizontal bar: a full-width background in a fixed color and, on top, a fill in
 * the styleable color that grows leftward from the right edge. setProgress stores the fraction and
 * invalidates. onDraw rebuilds both rectangles from the current size on every pass, so no
 * size-change callback is needed.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import extensions.getDp
import taxi.tapsi.passengers.R

class ReferredUserProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    var progressPaint: Paint = Paint()
    var bgPaint: Paint = Paint()
    var progressRect: RectF
    var bgRect: RectF

    init {
        bgPaint.color = ContextCompat.getColor(context, R.color.referreduser_bg)
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ReferredUserProgress, 0, 0)
        // Index 0 of the styleable gives the fill color, or black if it is not set.
        progressPaint.color = typedArray.getColor(0, Color.BLACK)
        typedArray.recycle()
        bgRect = RectF(0f, 0f, 0f, 0f)
        progressRect = RectF(0f, 0f, 0f, 0f)
    }

    /**
     * Fraction of the width that is filled, measured from the right; it starts at 1, a full bar.
     */
    private var progress = 1.0f

    fun updateRects() {
        bgRect.right = (width).toFloat()
        bgRect.bottom = height.toFloat()
        // The fill runs from width times (1 - progress) to the right edge; for example, width 200
        // and progress 0.25 give left 150, a 50-pixel fill.
        progressRect.set((width * (1 - progress)), 0f, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            updateRects()
            it.drawRoundRect(bgRect, getDp(3), getDp(3), bgPaint)
            it.drawRoundRect(progressRect, getDp(3), getDp(3), progressPaint)
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
