/*
 * Draws a label over an icon resource as one drawable. The text is drawn twice: a white stroke
 * first as a halo, then the dark fill over it, with the icon centred beneath. Bounds are
 * recomputed on construction and on each anchor change, and the intrinsic size reports them.
 */
package pin

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.ceil
import kotlin.math.max

/**
 * A map pin with its title written above it. Its bounds are set to the size it needs; when centre
 * anchored, as much room is left under the pin as the title takes above it, so the pin sits in the
 * middle of the bounds.
 */
class TextPinDrawable(
    context: Context,
    private val text: String,
    @DrawableRes iconRes: Int,
) : Drawable() {
    /**
     * Throws at construction if the resource cannot be loaded.
     */
    private val icon: Drawable = ContextCompat.getDrawable(context, iconRes)!!

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics)
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        color = 0xFF222222.toInt()
    }

    private val haloPaint = Paint(textPaint).apply {
        style = Paint.Style.STROKE
        // The stroke straddles the glyph outline, so with 12 px text this 3 px width puts 1.5 px
        // of halo outside each edge.
        strokeWidth = textPaint.textSize / 4
        color = 0xFFFFFFFF.toInt()
    }

    /**
     * Text line height plus the full stroke width, rounded up, so the halo fits above and below
     * the glyphs.
     */
    private val titleHeight = ceil(textPaint.fontMetrics.run { descent - ascent } + haloPaint.strokeWidth).toInt()

    private var centerAnchored = false

    init {
        updateBounds()
    }

    fun setCenterAnchored(centerAnchored: Boolean) {
        this.centerAnchored = centerAnchored
        updateBounds()
    }

    private fun updateBounds() {
        // Width is the wider of the haloed text and the icon, so a long title widens the pin
        // beyond its icon.
        val width = max(ceil(textPaint.measureText(text) + haloPaint.strokeWidth).toInt(), icon.intrinsicWidth)
        val height = titleHeight + icon.intrinsicHeight + if (centerAnchored) titleHeight else 0
        setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        val centerX = bounds.exactCenterX()
        // Places the baseline so the glyph tops plus half the halo begin at the top of the bounds;
        // ascent is negative, so subtracting it moves the baseline down.
        val baseline = bounds.top + haloPaint.strokeWidth / 2 - textPaint.fontMetrics.ascent
        canvas.drawText(text, centerX, baseline, haloPaint)
        canvas.drawText(text, centerX, baseline, textPaint)
        val iconLeft = (centerX - icon.intrinsicWidth / 2f).toInt()
        val iconTop = bounds.top + titleHeight
        icon.setBounds(iconLeft, iconTop, iconLeft + icon.intrinsicWidth, iconTop + icon.intrinsicHeight)
        icon.draw(canvas)
    }

    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        haloPaint.alpha = alpha
        icon.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
