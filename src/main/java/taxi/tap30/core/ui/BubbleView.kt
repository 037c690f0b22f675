package taxi.tap30.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A speech bubble around its children: a rounded box filled with [paint] and, under it, an arrow
 * pointing at the anchor view's horizontal centre.
 */
class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Fill of the bubble; callers change its colour to restyle the bubble. */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        style = Paint.Style.FILL
    }

    private val density = resources.displayMetrics.density
    private val arrowSize = 8 * density
    private val cornerRadius = 8 * density
    private val box = RectF()
    private val arrow = Path()
    private var anchorView: View? = null

    init {
        setWillNotDraw(false)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + arrowSize.toInt())
    }

    fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAnchorView(view: View) {
        anchorView = view
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        box.set(0f, 0f, width.toFloat(), height - arrowSize)
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint)

        val arrowX = (anchorCenterX() ?: width / 2f)
            .coerceIn(cornerRadius + arrowSize, width - cornerRadius - arrowSize)
        arrow.reset()
        arrow.moveTo(arrowX - arrowSize, box.bottom)
        arrow.lineTo(arrowX, height.toFloat())
        arrow.lineTo(arrowX + arrowSize, box.bottom)
        arrow.close()
        canvas.drawPath(arrow, paint)
        super.onDraw(canvas)
    }

    /** The anchor's centre in this view's coordinates, or null with no anchor set. */
    private fun anchorCenterX(): Float? {
        val anchor = anchorView ?: return null
        val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
        val ownLocation = IntArray(2).also { getLocationInWindow(it) }
        return anchorLocation[0] - ownLocation[0] + anchor.width / 2f
    }
}
