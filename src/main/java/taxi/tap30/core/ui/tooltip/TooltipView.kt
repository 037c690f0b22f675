/*
 * Lays out, draws and handles touches for a tutorial overlay over a target view. show pulls the
 * fields out of each Tutorial kind and hands them to open, which stores the target, tutorial,
 * shape and touch callback, styles the bubble and fades the overlay in. onLayout then fills
 * targetRect and places the bubble, and dispatchDraw paints the dim layer with the focus cut out
 * and the arrow, before the children. onTouchEvent turns a release into a call to the stored
 * callback. hide clears that callback, so isShowing turns false even while a fade-out is still
 * running.
 */
package taxi.tap30.core.ui.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tutorial.Shape
import tutorial.TooltipTutorial
import tutorial.Tutorial
import tutorial.syncWithScreen

/**
 * Overlay that points a bubble with the tutorial's title, text and step ("1/6") at a target view,
 * above it ([TooltipDirection.TOP]) or below it. Blurred params dim everything but the target.
 * A touch on the bubble runs the tutorial's own click and reports `false` (not the background);
 * a touch elsewhere reports `true`. Hidden (gone) until [show].
 */
open class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val titleView = TextView(context)
    private val textView = TextView(context)
    private val stepView = TextView(context)
    private val closeView = TextView(context).apply { text = "\u2715" }
    private val bubble = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (16 * density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(closeView)
        addView(titleView)
        addView(textView)
        addView(stepView)
    }
    private val bubbleBackground = GradientDrawable().apply { cornerRadius = 8 * density }
    private val arrowSize = 8 * density
    private val arrow = Path()
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dim = Path()

    /** The target's bounds in this view's coordinates. */
    protected val targetRect = RectF()
    private var target: View? = null
    private var tutorial: TooltipTutorial? = null
    private var shape: Shape = Shape.NoShape
    private var onTouched: ((isBackgroundTouched: Boolean, isFocusTouched: Boolean) -> Unit)? = null

    init {
        setWillNotDraw(false)
        bubble.background = bubbleBackground
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }

    /**
     * The two non-animated kinds get a callback that drops the focus flag and passes on only the
     * background flag; the animated kind's onClicked receives both flags.
     */
    fun show(targetView: View, tutorial: Tutorial) {
        when (tutorial) {
            is Tutorial.NotBlurredTooltipParams ->
                open(targetView, tutorial.tooltipTutorial, tutorial.targetViewShape, null) { background, _ ->
                    tutorial.onClicked?.invoke(background)
                }
            is Tutorial.BlurredTooltipParams ->
                open(targetView, tutorial.tooltipTutorial, tutorial.targetViewShape, tutorial.blurColorResourceId) { background, _ ->
                    tutorial.onClicked?.invoke(background)
                }
            is Tutorial.AnimatedBlurredTooltipParams ->
                open(targetView, tutorial.tooltipTutorial, tutorial.targetViewShape, tutorial.blurColorResourceId, tutorial.onClicked)
        }
    }

    /**
     * With onTouched null, onTouchEvent returns false for every event, so the overlay stops taking
     * touches at once.
     */
    fun hide(animate: Boolean = true) {
        onTouched = null
        // Only a visible overlay fades out; alpha stays at 0 afterwards, and open starts again
        // from 0.
        if (animate && visibility == View.VISIBLE) {
            animate().alpha(0f).withEndAction { visibility = View.GONE }.start()
        } else {
            // Stops any fade still running, so it cannot change alpha after the overlay is gone.
            animate().cancel()
            visibility = View.GONE
        }
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE && onTouched != null

    private fun open(
        targetView: View,
        tooltip: TooltipTutorial,
        targetShape: Shape,
        blurColorResourceId: Int?,
        onClicked: ((Boolean, Boolean) -> Unit)?,
    ) {
        target = targetView
        tutorial = tooltip
        shape = targetShape
        // Wrapped so that onTouched is non-null even when onClicked is null; isShowing and
        // onTouchEvent depend on that.
        onTouched = { background, focus -> onClicked?.invoke(background, focus) }
        // Without a blur id the colour is 0, and dispatchDraw skips the dim layer whenever the
        // colour is 0.
        dimPaint.color = blurColorResourceId?.let { ContextCompat.getColor(context, it) } ?: 0

        val textColor = ContextCompat.getColor(context, tooltip.textColorResourceId)
        bubbleBackground.setColor(ContextCompat.getColor(context, tooltip.backgroundColorResourceId))
        arrowPaint.color = ContextCompat.getColor(context, tooltip.backgroundColorResourceId)
        titleView.bind(tooltip.title, tooltip.titleSize, tooltip.titleGravity, textColor)
        textView.bind(tooltip.text, tooltip.textSize, tooltip.textGravity, textColor)
        // Example: sequence 1 and totalTutorial "6" give "1/6". A blank total gives an empty
        // string, which bind then hides.
        val step = if (tooltip.totalTutorial.isBlank()) "" else "${tooltip.sequence}/${tooltip.totalTutorial}"
        stepView.bind(step, tooltip.textSize, tooltip.textGravity, textColor)
        closeView.setTextColor(textColor)
        closeView.visibility = if (tooltip.closeIcon) View.VISIBLE else View.GONE

        // Alpha starts at 0 for the fade-in. requestLayout makes onLayout place the bubble for the
        // new target, and invalidate redraws the dim layer and the arrow.
        visibility = View.VISIBLE
        alpha = 0f
        animate().alpha(1f).start()
        requestLayout()
        invalidate()
    }

    private fun TextView.bind(value: String, size: Float, textGravity: Int, color: Int) {
        text = value
        // An empty value hides the row, so it takes no space in the bubble.
        visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        gravity = textGravity
        setTextColor(color)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Before the first show there is no target, and the bubble keeps the layout FrameLayout
        // gave it.
        val targetView = target ?: return
        val tooltip = tutorial ?: return
        val position = targetView.syncWithScreen(this)
        targetRect.set(
            position.x.toFloat(),
            position.y.toFloat(),
            (position.x + targetView.width).toFloat(),
            (position.y + targetView.height).toFloat(),
        )
        // Centres the bubble on the target, then clamps it inside this view. Width 1080, bubble
        // 400 and target centre 100 give -100, which is clamped to 0. A bubble wider than the view
        // also gets 0, because the upper bound is coerced to at least 0.
        val x = (targetRect.centerX() - bubble.measuredWidth / 2f).toInt()
            .coerceIn(0, (width - bubble.measuredWidth).coerceAtLeast(0))
        // Example: target top 500, margin 10, arrowSize 16 and bubble height 200. TOP gives y =
        // 500 - 10 - 16 - 200 = 274; BOTTOM starts the bubble margin plus arrowSize below the
        // target's bottom.
        val y = when (tooltip.direction) {
            TooltipDirection.TOP -> targetRect.top - tooltip.margin - arrowSize - bubble.measuredHeight
            TooltipDirection.BOTTOM -> targetRect.bottom + tooltip.margin + arrowSize
        }.toInt()
        bubble.layout(x, y, x + bubble.measuredWidth, y + bubble.measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val tooltip = tutorial
        if (tooltip != null && target != null) {
            // The dim layer and the arrow are drawn before super.dispatchDraw, so the bubble lies
            // on top of both.
            if (dimPaint.color != 0) {
                dim.reset()
                // EVEN_ODD turns the focus shape, added inside the full-size rectangle, into a
                // hole. With NoShape nothing is added, and the whole view is dimmed.
                dim.fillType = Path.FillType.EVEN_ODD
                dim.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                addFocus(dim, shape)
                canvas.drawPath(dim, dimPaint)
            }
            // The arrow follows the target's centre but keeps one arrowSize away from each bubble
            // edge, so its base fits along the bubble.
            val arrowX = targetRect.centerX().coerceIn(bubble.left + arrowSize, bubble.right - arrowSize)
            // TOP puts the base on the bubble's bottom edge with the tip arrowSize lower, toward
            // the target. BOTTOM puts it on the top edge with the tip arrowSize higher.
            val edge = if (tooltip.direction == TooltipDirection.TOP) bubble.bottom.toFloat() else bubble.top.toFloat()
            val tip = if (tooltip.direction == TooltipDirection.TOP) edge + arrowSize else edge - arrowSize
            arrow.reset()
            arrow.moveTo(arrowX - arrowSize, edge)
            arrow.lineTo(arrowX, tip)
            arrow.lineTo(arrowX + arrowSize, edge)
            arrow.close()
            canvas.drawPath(arrow, arrowPaint)
        }
        super.dispatchDraw(canvas)
    }

    /** Adds the cut-out left clear around the target to [path]. */
    protected open fun addFocus(path: Path, shape: Shape) {
        when (shape) {
            is Shape.Rectangle -> path.addRoundRect(targetRect, shape.radius.toFloat(), shape.radius.toFloat(), Path.Direction.CW)
            Shape.NoShape -> Unit
        }
    }

    /** Whether ([x], [y]) falls on the cleared target. */
    protected open fun isFocusTouched(x: Float, y: Float): Boolean = targetRect.contains(x, y)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While the overlay shows, every non-UP event is consumed, so the gesture stays with this
        // view; only the release is acted on.
        if (event.actionMasked != MotionEvent.ACTION_UP) return isShowing()
        val touched = onTouched ?: return false
        // The bubble's bounds and event.x/event.y are both in this view's coordinates, because the
        // bubble is a direct child.
        val onBubble = event.x >= bubble.left && event.x <= bubble.right &&
            event.y >= bubble.top && event.y <= bubble.bottom
        if (onBubble) {
            tutorial?.onTooltipClicked?.invoke()
            // A tap on the bubble counts as neither background nor focus.
            touched(false, false)
        } else {
            // Outside the bubble a touch is either focus or background, never both: (false, true)
            // on the target and (true, false) anywhere else.
            val focus = isFocusTouched(event.x, event.y)
            touched(!focus, focus)
        }
        return true
    }
}
