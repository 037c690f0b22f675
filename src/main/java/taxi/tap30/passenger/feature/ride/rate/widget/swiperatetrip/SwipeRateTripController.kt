package taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip

import android.content.Context
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.math.roundToInt

/**
 * The geometry of the swipe rate bar: where the icon stands for each rate (0 to 10, on the same
 * spacing SwipeRateTripView draws its ticks with), the rate the icon's position stands for, and the
 * rectangles of the bar and its progress.
 */
class SwipeRateTripController(
    private val container: ViewGroup,
    private val icon: ImageView,
    private val context: Context,
) {
    class SwipePosition(@JvmField val x: Float, @JvmField val y: Float)

    /** The icon's position along the bar. */
    private var eventX = 0f
    private var downRawX = 0f
    private var downEventX = 0f

    private fun dpToPx(size: Int): Int =
        (size * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()

    private val scaleWidth get() = (container.width - dpToPx(30)).coerceAtLeast(1)

    private fun xForRate(rate: Int): Float = dpToPx(8) + scaleWidth * rate / 10f

    private fun rateForX(x: Float): Int = ((x - dpToPx(8)) * 10 / scaleWidth).roundToInt().coerceIn(0, 10)

    fun getRate(): Int = rateForX(eventX)

    fun setEventX(x: Float) {
        eventX = x
    }

    /** A tap on the bar picks the rate nearest to it. */
    fun onRateClicked(event: MotionEvent): SwipePosition = SwipePosition(xForRate(rateForX(event.x)), 0f)

    fun getProgressRect(position: SwipePosition, height: Int): RectF =
        if (position.x > 0) RectF(0f, (height / 2 - dpToPx(4)).toFloat(), position.x + dpToPx(16), (height - dpToPx(4)).toFloat())
        else RectF(0f, 0f, 0f, 0f)

    fun getBackgroundRect(height: Int, width: Int): RectF =
        RectF(0f, (height / 2 - dpToPx(4)).toFloat(), width.toFloat(), (height - dpToPx(4)).toFloat())

    fun onActionDown(event: MotionEvent) {
        downRawX = event.rawX
        downEventX = eventX
    }

    /** The icon follows the finger, kept between the ends of the scale. */
    fun onActionMove(event: MotionEvent): SwipePosition {
        eventX = (downEventX + event.rawX - downRawX).coerceIn(xForRate(0), xForRate(10))
        return SwipePosition(eventX, icon.y)
    }

    /** On release the icon snaps to the nearest rate. */
    fun onActionUp(): SwipePosition {
        eventX = xForRate(getRate())
        return SwipePosition(eventX, 0f)
    }
}
