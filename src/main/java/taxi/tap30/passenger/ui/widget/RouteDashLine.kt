/*
 * Keeps one path built from the points last given and strokes it dashed on each draw.
 * showPointsIdle replaces the whole path and then redraws.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import extensions.dp
import taxi.tapsi.passengers.R

/**
 * A dashed line through route points given in this view's coordinates (the origin to the suggested
 * pickup), drawn still.
 */
class RouteDashLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val path = Path()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2.dp.toFloat()
        color = ContextCompat.getColor(context, R.color.black)
        // Dashes are 6 dp long with 4 dp gaps, starting at phase 0, in a 2 dp stroke.
        pathEffect = DashPathEffect(floatArrayOf(6.dp.toFloat(), 4.dp.toFloat()), 0f)
    }

    fun showPointsIdle(points: List<Point>) {
        path.reset()
        // The first point starts the path and each later point joins it by a straight segment. An
        // empty list leaves the path empty, and a single point draws nothing.
        points.forEachIndexed { index, point ->
            if (index == 0) path.moveTo(point.x.toFloat(), point.y.toFloat())
            else path.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }
}
