package app.geometry

import android.graphics.Point
import android.graphics.RectF
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * با استفاده از [p1] و [p2] به عنوان ابتدا و انتهای کمان، و [degree] به عنوان زاویه کمان،
 * زاویه [StartingAngles.firstAngle] عبارت است از: زاویه ای که یک شعاع از مرکز کمان با این کمان در نقطه ابتدایی دارد.
 * زاویه [StartingAngles.secondAngle] عبارت است از زاویه ای که یک شعاع از مرکز کمان با این کمان در نقطه انتهایی دارد.
 */
fun startAngleOf(p1: Point, p2: Point, degree: Float): StartingAngles {
    fun Float.radian() = Math.toRadians(this.toDouble())
    fun Double.degree() = Math.toDegrees(this)

    val centralAngle = degree.radian()

    val dx = (p2.x - p1.x).toDouble()
    val dy = (p2.y - p1.y).toDouble()

    val chordLength = sqrt(dx * dx + dy * dy) // طول وتر AB

    // A degree of 0 makes tan zero, so the offset is infinite. A degree of 180 puts the center on
    // the chord midpoint.
    val radius = (chordLength / 2f) / tan(centralAngle / 2f) // فاصله مرکز دایره تا وسط وتر
    val segmentDepth = (chordLength / 2f) / sin(centralAngle / 2f) // شعاع دایره

    // The center lies radius units from the chord midpoint along (-sin, cos) of atan2(dy, dx),
    // which is the chord turned a quarter turn. A negative degree puts it on the other side.
    val theta = PI / 2f - atan2(dy, dx) // زاویه میانه

    val centerX = (p1.x + p2.x) / 2.0 - radius * cos(theta)
    val centerY = (p1.y + p2.y) / 2.0 + radius * sin(theta)


    // Angles are in (-180, 180], from +x toward +y. Example: p1=(0,0), p2=(2,0), degree=90 gives
    // center (1,1), circle radius 1.414, angles -135 and -45.
    val firstAngleDegree = atan2((p1.y - centerY), (p1.x - centerX)).degree()
    val secondAngleDegree = atan2((p2.y - centerY), (p2.x - centerX)).degree()
    val oval = RectF(
        (centerX - segmentDepth).toFloat(),
        (centerY - segmentDepth).toFloat(),
        (centerX + segmentDepth).toFloat(),
        (centerY + segmentDepth).toFloat()
    )

    return StartingAngles(firstAngleDegree.toFloat(), secondAngleDegree.toFloat(), oval)
}
