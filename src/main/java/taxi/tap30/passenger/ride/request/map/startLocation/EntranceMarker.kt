/*
 * Draws a white rounded card with a small downward pointer, a faint black circle and a black dot
 * at the bottom centre, behind children inflated from a layout. Bottom padding keeps those
 * children above the pointer and circles. buildShape creates the path and paints once in init, so
 * onDraw always has them, and again from onSizeChanged with the real size.
 */
package taxi.tap30.passenger.ride.request.map.startLocation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import ui.snap.ContextDrawables.getDp
import androidx.core.content.ContextCompat
import app.resources7.ColorResources
import app.resources7.LayoutIds

class EntranceMarker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Pixel sizes converted from dp. tipHeight is also the big circle's diameter, and tipGap is
     * the space between the pointer's tip and that circle.
     */
    private val cornerRadius: Int = getDp(12)
    private val tipHeight: Int = getDp(18)
    private val tipGap: Int = getDp(4)

    private lateinit var path: Path
    private lateinit var paint: Paint
    private lateinit var bigCirclePaint: Paint
    private lateinit var innerCirclePaint: Paint

    init {
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Reserves 8 + 4 + 18 = 30 dp below the content for the pointer, the gap and the circle.
        val bottomPadding = getDp(8) + tipGap + tipHeight
        setPadding(0, 0, 0, bottomPadding)
        buildShape(width, height)
        // A FrameLayout skips onDraw by default, so without this the card and circles would never
        // be painted.
        setWillNotDraw(false)
        LayoutInflater.from(context).inflate(LayoutIds.entrance_marker, this, true)

    }

    // Rounded body above the bottom padding, with a pointer from its bottom edge towards the centre dot
    private fun buildShape(w: Int, h: Int) {
        val p = Path()

        val midX = w / 2f
        val bottomY = h.toFloat() - paddingBottom

        // The tip sits 22 dp above the bottom edge, which is 8 dp below bottomY (30 dp up), so the
        // pointer is 16 dp wide and 8 dp tall. The big circle's top is 18 dp up, which leaves the
        // 4 dp gap.
        p.moveTo(midX, h.toFloat() - tipGap - tipHeight)
        p.lineTo(midX - getDp(8), bottomY)

        // left side
        p.lineTo(cornerRadius.toFloat(), bottomY)
        // Each corner is a quarter arc in a square of side 2 × cornerRadius. Angles run clockwise
        // from the positive x axis, so 90 to 180 is the bottom-left corner.
        p.arcTo(RectF(0f, bottomY - cornerRadius * 2, cornerRadius * 2f, bottomY), 90f, 90f, false)
        p.lineTo(0f, cornerRadius.toFloat())
        p.arcTo(RectF(0f, 0f, cornerRadius * 2f, cornerRadius * 2f), 180f, 90f, false)

        // top
        p.lineTo(w - cornerRadius.toFloat(), 0f)
        p.arcTo(RectF(w - cornerRadius * 2f, 0f, w.toFloat(), cornerRadius * 2f), 270f, 90f, false)

        // right side
        p.lineTo(w.toFloat(), bottomY - cornerRadius)
        p.arcTo(
            RectF(
                w - cornerRadius * 2f, bottomY - cornerRadius * 2, w
                    .toFloat(), bottomY
            ), 0f, 90f, false
        )
        p.lineTo(midX + getDp(8), bottomY)
        p.lineTo(midX, h.toFloat() - tipGap - tipHeight)

        path = p

        paint = Paint().apply {
            color = ContextCompat.getColor(context, ColorResources.white)
            isAntiAlias = true
        }

        bigCirclePaint = Paint().apply {
            color = ContextCompat.getColor(context, ColorResources.black).applyAlpha(0.1f)
            isAntiAlias = true
        }

        innerCirclePaint = Paint().apply {
            color = ContextCompat.getColor(context, ColorResources.black)
            isAntiAlias = true
        }
    }

    private fun Int.applyAlpha(alpha: Float): Int {
        // Swaps in a new alpha and keeps the RGB, so 0.1f gives (255 × 0.1).toInt() = 25.
        val alphaInt = (255 * alpha).toInt()
        val red = Color.red(this)
        val green = Color.green(this)
        val blue = Color.blue(this)
        return Color.argb(alphaInt, red, green, blue)
    }

    override fun onDraw(canvas: Canvas) {

        if (canvas != null) {
            canvas.drawPath(path, paint)

            // Big circle
            val cx = width / 2f
            // The centre is 9 dp above the bottom, which equals the big circle's radius, so that
            // circle touches the view's bottom edge.
            val cy = height - getDp(9)

            canvas.drawCircle(
                cx,
                cy.toFloat(),
                tipHeight/2f,
                bigCirclePaint
            )

            // Inner circle
            canvas.drawCircle(
                width / 2f,
                (height - getDp(9)).toFloat(),
                getDp(2).toFloat(),
                innerCirclePaint
            )
        }
        super.onDraw(canvas)

    }

    override fun onSizeChanged(w:Int,h:Int,oldw:Int,oldh:Int){
        super.onSizeChanged(w,h,oldw,oldh)
        // Replaces the path built in init, which used a 0 × 0 size.
        buildShape(w,h)

    }
}
