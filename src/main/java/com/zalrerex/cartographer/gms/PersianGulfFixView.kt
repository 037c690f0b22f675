/*
 * Draws two filled closed polygons in one color, plus a text label on top of the view's normal
 * content. setupPoints must be called before anything useful is drawn, since both paths start
 * empty. It rebuilds the paths, stores the colors and text, places the label at the polygon's
 * center, and invalidates the view so it redraws.
 */
package com.zalrerex.cartographer.gms

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

internal class PersianGulfFixView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
  private val path = Path()
  private val smallerPath = Path()
  private val paint = Paint().apply {
    style = Paint.Style.FILL
  }
  private var text: String = ""
  private val textPaint = Paint()
  private var textPosition = Pair(0f, 0f)

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    canvas.drawPath(path, paint)
    canvas.drawPath(smallerPath, paint)
    // The y coordinate is the text baseline, and x is where the text starts.
    canvas.drawText(text, textPosition.first, textPosition.second, textPaint)
  }

  fun setupPoints(
    points: List<Point>,
    smallerPoints: List<Point>,
    color: Int,
    textColor: Int,
    textSize: Float,
    text: String = "Persian Gulf",
  ) {
    path.reset()
    // Both point lists must be non-empty, because first() throws on an empty list.
    path.moveTo(points.first().x.toFloat(), points.first().y.toFloat())
    points.drop(1).forEach { point ->
      path.lineTo(point.x.toFloat(), point.y.toFloat())
    }
    path.close()

    smallerPath.reset()
    smallerPath.moveTo(smallerPoints.first().x.toFloat(), smallerPoints.first().y.toFloat())
    smallerPoints.drop(1).forEach { point ->
      smallerPath.lineTo(point.x.toFloat(), point.y.toFloat())
    }
    smallerPath.close()
    this.text = text

    paint.color = color
    textPaint.color = textColor
    textPaint.textSize = textSize

    // Integer division happens before the conversion, so points with x of 0 and 5 give 2, not 2.5.
    val x = (points.sumOf { it.x } / points.size).toFloat()
    // Keeps the point with the largest y, while bottomMost keeps the smallest; only their midpoint
    // is used. For example, y values 10, 40 and 25 give a label y of (40 + 10) / 2 = 25.
    val topMost = points.drop(1).fold(points.first()) { top, point ->
      if (top.y < point.y) {
        point
      } else top
    }
    val bottomMost = points.drop(1).fold(points.first()) { bottom, point ->
      if (bottom.y > point.y) {
        point
      } else bottom
    }
    val y = ((topMost.y + bottomMost.y) / 2).toFloat()

    textPosition = Pair(x, y)

    invalidate()
  }
}
