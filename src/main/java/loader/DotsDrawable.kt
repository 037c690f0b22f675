/*
 * A Drawable that paints a column of filled circles in one colour; draw sizes the column from the
 * bounds, while setAlpha and setColorFilter change the shared Paint so later draws use them.
 */
package loader

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import ui.snap.ContextDrawables.getDp

class DotsDrawable(val color: Int) : Drawable() {
    private val paint = Paint().apply {
        isAntiAlias = true
        color = this@DotsDrawable.color
    }

    // Draws a vertical column of dots, centred horizontally, until the bounds' height is filled
    override fun draw(canvas: Canvas) {
        // Circles use half of this value as their radius, so it is effectively the dot's diameter.
        val dotRadius = getDp(3).toFloat()
        val height = bounds.height()
        val width = bounds.width().toFloat()
        val offset = getDp(7)
        var currentHeight = 0
        // Example: if getDp(3) gave 6 and getDp(7) gave 14, a 40-pixel height draws dots at 0, 14
        // and 28, then stops at 42.
        while (currentHeight + dotRadius < height) {
            canvas.drawCircle(
                width / 2,
                currentHeight + dotRadius / 2,
                dotRadius / 2,
                paint
            )
            currentHeight += offset
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Translucent because the gaps between dots stay transparent.
        return PixelFormat.TRANSLUCENT
    }
}
