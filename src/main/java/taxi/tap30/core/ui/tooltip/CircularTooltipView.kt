/*
 * Gives the TooltipView overlay a circular, animated cut-out. show stores the focus margin, lets
 * the base class open the bubble, then runs an animator whose updates shrink radius and redraw.
 * addFocus draws the circle at the current radius but never smaller than the focus radius.
 * isFocusTouched tests touches against that final circle, not the animated one.
 */
package taxi.tap30.core.ui.tooltip

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import tutorial.Shape
import tutorial.Tutorial
import kotlin.math.hypot

/**
 * A [TooltipView] whose cleared focus is a circle around the target, [Tutorial.AnimatedBlurredTooltipParams.focusMargin]
 * wider than it, closing in from the screen's size over the params' animation time.
 */
class CircularTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TooltipView(context, attrs) {

    private var focusMargin = 0
    private var radius = 0f
    private var animator: ValueAnimator? = null

    fun show(targetView: View, options: Tutorial.AnimatedBlurredTooltipParams) {
        focusMargin = options.focusMargin
        show(targetView, options as Tutorial)
        // Cancelling first keeps a second show from leaving two animators writing radius.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = options.animateTimer
            addUpdateListener {
                val focus = focusRadius()
                // Example: on a 1080×1920 view the diagonal is about 2203. With a focus radius of
                // 100, the value 1 gives 2203, 0.5 gives about 1151 and 0 gives 100.
                radius = focus + (hypot(width.toFloat(), height.toFloat()) - focus) * (it.animatedValue as Float)
                invalidate()
            }
            start()
        }
    }

    private fun focusRadius(): Float = hypot(targetRect.width(), targetRect.height()) / 2f + focusMargin

    override fun addFocus(path: Path, shape: Shape) {
        path.addCircle(targetRect.centerX(), targetRect.centerY(), radius.coerceAtLeast(focusRadius()), Path.Direction.CW)
    }

    override fun isFocusTouched(x: Float, y: Float): Boolean =
        hypot(x - targetRect.centerX(), y - targetRect.centerY()) <= focusRadius()
}
