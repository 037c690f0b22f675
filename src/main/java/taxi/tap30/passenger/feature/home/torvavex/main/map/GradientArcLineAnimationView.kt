/*
 * Draws a route through a list of points as a curved line with a two-color gradient, over a
 * straight-line shadow, and animates how much of it is visible. updatePoints builds both paths and
 * the paints and must run first; until it gets at least two points, nothing is drawn.
 * updateProgress switches to progress mode, where both lines are cut to a fraction of their
 * length. updateBreathing switches to a looping mode that fades the full curve out and then
 * redraws it. Each draw cuts the stored paths into actualFirstPath and actualShadow through one
 * shared PathMeasure.
 */
package taxi.tap30.passenger.feature.home.torvavex.main.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import dimension.dp
import java.lang.Math.toDegrees
import java.lang.Math.toRadians
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class GradientArcLineAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fraction of the path length shown in progress mode; 0.5 draws the first half.
     */
    private var progress: Float = 0f
    /**
     * Position in the breathing cycle, read by draw as a value from 0 to 1.
     */
    private var breathing: Float = 0F
    /**
     * Set by updateBreathing and cleared by updateProgress, so whichever was called last picks the
     * mode.
     */
    private var isBreathing = false
    /**
     * Public, but updatePoints overwrites it on every call.
     */
    var canDraw = true
    private val mainPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }
    private val secondaryPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }
    private val breathingPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }
    private val pulsePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }
    private val shadowPaint = Paint().apply {
        isAntiAlias = false
        strokeWidth = 4.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    /**
     * Both extractSegment calls in draw share this measure, and each call rebinds it with setPath,
     * so the calls must stay sequential.
     */
    private val pathMeasure = PathMeasure()
    /**
     * Curved route built from quadratic segments; it is drawn faintly in full while breathing and
     * cut into actualFirstPath.
     */
    private val breathingPath = Path()
    /**
     * Straight polyline through the same points, cut into actualShadow.
     */
    private val basePath = Path()
    val actualFirstPath = Path()
    val actualShadow = Path()

    init {
        ViewCompat.setElevation(this, 4.dp)
    }

    // Control point of a quadratic arc between the two points, bent by offsetAngleDeg.
    private fun computeControlPoint(
        start: PointF,
        end: PointF,
        offsetAngleDeg: Float = -20F
    ): PointF {

        // True whenever start lies right of end and the y values differ; the points are then
        // swapped so the arc is computed from the left point.
        val fromLeftToRight = (start.y < end.y && start.x > end.x) || (start.y > end.y && start.x > end.x)

        val (p1, p2) = if (fromLeftToRight) {
            end to start
        } else {
            start to end
        }

        val beta = 1.0
        // Angle of the chord from p1 to p2 in degrees, plus the bend offset.
        val alpha = toDegrees(atan((p2.y.toDouble() - p1.y) / (p2.x.toDouble() - p1.x))) + beta * offsetAngleDeg
        val radius = sqrt((p2.y.toDouble() - p1.y).pow(2) + (p2.x.toDouble() - p1.x).pow(2)) / (2 * toDegrees(cos(toRadians(offsetAngleDeg.toDouble()))))

        return PointF(
            (p1.x + radius * toDegrees(cos(toRadians(alpha)))).toFloat(),
            (p1.y + radius * toDegrees(sin(toRadians(alpha)))).toFloat()
        )
    }

    /**
     * Copies the part of path between two length fractions into dst; for example, 0 and 0.5 on a
     * 200 px path take distances 0 to 100. dst is reset first so repeated frames do not pile up
     * segments.
     */
    private fun extractSegment(segmentPathMeasure: PathMeasure, path: Path, dst: Path, progress1: Float, progress2: Float) {
        dst.reset()
        segmentPathMeasure.setPath(path, false)
        segmentPathMeasure.getSegment(progress1 * segmentPathMeasure.length, progress2 * segmentPathMeasure.length, dst, true)
        // Appends a zero-length line after the segment, which adds no visible length.
        dst.rLineTo(0F, 0F)
    }


    /**
     * Keeps the color's RGB and replaces its alpha; an alpha of 0.4 gives 102 of 255.
     */
    private fun withAlpha(color: Int, alpha: Float): Int {
        val a = (255 * alpha).toInt()
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return Color.argb(a, r, g, b)
    }


    override fun draw(canvas: Canvas) {
        super.draw(canvas)


        // Breathing always strokes the full shadow; only progress mode cuts it.
        val strokedProgress = if (isBreathing) 1F else progress


        if (!this.canDraw) return


        var currentProgress = strokedProgress



        // In the first half of the cycle the full curve fades out: breathing 0.25 gives alpha 127
        // at full length. In the second half alpha is 255 and the curve regrows: breathing 0.75
        // draws half its length.
        if (isBreathing) {
            val fadeIn = if (breathing <= 0.5f) {
                min(1.0f, 1F - breathing * 2)
            } else {
                1.0f
            }

            currentProgress = if (breathing <= 0.5f) {
                1.0f
            } else {
                min(1.0f, (breathing - 0.5f) * 2)
            }


            val alpha = (fadeIn * 255).toInt()
            mainPaint.alpha = alpha
            secondaryPaint.alpha = alpha
            pulsePaint.alpha = alpha
        } else {
            mainPaint.alpha = 255
            secondaryPaint.alpha = 255
            pulsePaint.alpha = 255
        }

        extractSegment(pathMeasure, breathingPath, actualFirstPath, 0F, currentProgress)
        extractSegment(pathMeasure, basePath, actualShadow, 0F, strokedProgress)
        // Drawing order sets the layering: the shadow at the bottom, then the faint full curve
        // while breathing, then the main curve on top.
        canvas.drawPath(actualShadow, shadowPaint)

        if (isBreathing) {
            canvas.drawPath(breathingPath, breathingPaint)
        }

        canvas.drawPath(actualFirstPath, mainPaint)
    }


    fun updateBreathing(breathing: Float) {
        this.breathing = breathing
        isBreathing = true
        this.invalidate()
    }


    fun updatePoints(points: List<Point>, colors: List<Int>,shadowColor: Int ) {
        // Fewer than two points turns drawing off and keeps the previous paths and paints.
        this.canDraw = points.size >= 2

        if (points.size < 2) return
        shadowPaint.color = shadowColor


        // colors needs at least two entries, since index 1 is read; the faint breathing line uses
        // the first color at 40% alpha.
        breathingPaint.color = withAlpha(colors.first(), 0.4f)
        pulsePaint.color = colors[1]
        secondaryPaint.color = colors.last()
        // The gradient runs between the first two points only, and CLAMP holds the end colors past
        // them.
        mainPaint.shader = LinearGradient(
            points.first().x.toFloat(),
            points.first().y.toFloat(),
            points[1].x.toFloat(),
            points[1].y.toFloat(),
            colors.first(),
            colors[1],
            Shader.TileMode.CLAMP
        )
        breathingPath.reset()
        basePath.reset()
        breathingPath.apply {
            moveTo(points.first().x.toFloat(), points.first().y.toFloat())
            computeControlPoint(PointF(points.first()), PointF(points[1])).let {
                quadTo(it.x, it.y, points[1].x.toFloat(), points[1].y.toFloat())
            }
            // The first quad covers points 0 to 1, and this loop adds one quad per later pair, so
            // three points give arcs 0 to 1 and 1 to 2.
            points.drop(1).zipWithNext { start, end ->
                computeControlPoint(PointF(start), PointF(end)).let {
                    quadTo(it.x, it.y, end.x.toFloat(), end.y.toFloat())
                }
            }
        }
        basePath.apply {
            moveTo(points.first().x.toFloat(), points.first().y.toFloat())
            // The first lineTo repeats the moveTo point, which adds a zero-length segment.
            points.forEach { point ->
                lineTo(point.x.toFloat(), point.y.toFloat())
            }
        }
        this.invalidate()

    }


    /**
     * Leaves breathing mode, so the next draw uses this fraction for both the curve and the
     * shadow.
     */
    fun updateProgress(progress: Float) {
        this.progress = progress
        isBreathing = false
        this.invalidate()
    }
}
