/*
 * Draws one dot per page in the unselected colour, then one dot in the selected colour on top that
 * slides between positions as a pager scrolls. setCount changes the measured width. setSelected
 * jumps the dot to a page. onPageScrolled places the dot between a page and the next by the
 * fraction scrolled. All three redraw. Radius and spacing are in dp, scaled by the screen density.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots, one per page; the selected page's dot takes the selected colour and follows a pager's scroll.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : View(context, attributeSet) {
    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedColor = Color.DKGRAY
    private var unselectedColor = Color.LTGRAY
    private var scrollOffset = 0f

    var count: Int = 0
        private set
    var selection: Int = 0
        private set

    fun setSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    fun setSelected(position: Int) {
        // The position is clamped to the pages: with 5 pages, position 7 becomes 4; with no pages
        // it becomes 0.
        selection = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        scrollOffset = 0f
        invalidate()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        selection = position
        scrollOffset = positionOffset
        invalidate()
    }

    fun onPageScrollStateChanged(state: Int) = Unit

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is the dots plus the gaps between them. With 3 pages at density 2 it is 3 × 16
        // + 2 × 16 = 80 px, before padding.
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = paddingTop + radius
        for (i in 0 until count) {
            paint.color = unselectedColor
            canvas.drawCircle(paddingLeft + radius + i * (2 * radius + spacing), cy, radius, paint)
        }
        if (count == 0) return
        paint.color = selectedColor
        // With selection 1 and offset 0.5, the dot sits halfway between the second and third dots.
        val cx = paddingLeft + radius + (selection + scrollOffset) * (2 * radius + spacing)
        canvas.drawCircle(cx, cy, radius, paint)
    }
}
