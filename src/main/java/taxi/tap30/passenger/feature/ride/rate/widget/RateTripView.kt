/*
 * Custom view that draws an eleven-point scale from 0 to 10 and reports which point a press lands
 * on. Construction builds the two paints. onDraw paints a rounded band over the lower half and
 * then draws the dots and labels on top of it. onTouchEvent turns a press's x position into a
 * scale index for the registered listener, until dispose clears that listener.
 */
package taxi.tap30.passenger.feature.ride.rate.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import app.di.ColorRes
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.Locale
import ui.snap.ContextDrawables
import ui.snap.ContextDrawables.getDp

class RateTripView : View {

    /**
     * Reused by every onDraw call instead of allocating a new rectangle per frame.
     */
    private val rect = RectF(0f, 0f, 0f, 0f)

    private lateinit var recPaint: Paint

    private lateinit var paint: Paint
    private var listener: OnRateClickListener? = null

    interface OnRateClickListener {
        fun onRateClicked(position: Int, event: MotionEvent)
    }

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initPaints()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initPaints()
    }

    private fun initPaints() {

        paint = Paint()
        paint.color = ContextDrawables.getColor(context, ColorRes.grey)
        paint.typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Medium.ttf")
        // Converts 14sp to pixels and truncates the result to a whole pixel.
        paint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
                .toInt()
                .toFloat()

        recPaint = Paint()
        recPaint.color = ContextDrawables.getColor(context, ColorRes.rate_trip_view_background)
    }

    fun dispose() {
        listener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        rect.set(0f, (height / 2).toFloat(), width.toFloat(), height.toFloat())
        canvas.drawRoundRect(
            rect,
            getDp(12).toFloat(),
            getDp(12).toFloat(),
            recPaint
        )
        drawScale(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Splits the width into 11 equal slots: with width 1100, x 550 gives 5 and x 1099
            // gives 10.
            val index = (event.x / width * 11).toInt()
            listener?.onRateClicked(index, event)
        }
        // Only presses trigger the listener; the return value is left to the base View.
        return super.onTouchEvent(event)
    }

    @Suppress("MagicNumber")
    private fun drawScale(canvas: Canvas) {
        // Spacing uses integer math: if width is 1000 and getDp(24) is 72, w is 928 and point 5
        // sits at 464 plus getDp(8).
        val w = width - getDp(24)
        for (i in 0..10) {
            val x = (i * w / 10 + getDp(8)).toFloat()
            val y = height / 2f
            canvas.drawCircle(x + getDp(3), y + getDp(14), getDp(3).toFloat(), paint)

            // Only the even points 0, 2, … 10 get a label, drawn above the middle line while the
            // dots sit below it.
            if (i % 2 == 0) {
                // Only an exact "en" locale string picks English; any other locale picks fa, and
                // the number is formatted under the chosen locale.
                val language = if (resources.configuration.locale.toString() == "en") {
                    "en"
                } else {
                    "fa"
                }
                canvas.drawText(
                    String.format(Locale(language), "%d", i),
                    x - getDp(1),
                    y - getDp(8), paint
                )
            }
        }
    }

    fun setOnRateClickListener(onRateClickListener: OnRateClickListener) {
        listener = onRateClickListener
    }
}
