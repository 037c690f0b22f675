/*
 * Builds a Compose Path for a rounded rectangle with one triangular pointer, whose tip is rounded,
 * on the edge chosen by side. createShape reserves the pointer's height on that edge only. It then
 * walks the outline as edge, corner arc, edge, corner arc. The straight sides come from
 * horizontalEdge and verticalEdge and the corners from four arc helpers. The edge helpers draw a
 * pointer only when the height passed to them is non-zero, so the other three edges stay straight
 * lines.
 */
package app.bubble

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class BubbleShape(
    val arrowHeight: Float,
    val arrowWidth: Float,
    val cornerRadius: Float,
    val arrowPosition: Float = 0.5f,
    val side: ArrowSide = ArrowSide.Top,
){

    private val cornerDiameter = cornerRadius * 2

    /**
     * Base angle of the pointer triangle, between half its base and its slant side.
     */
    private val arrowAngle = atan2(arrowHeight.toDouble(), arrowWidth.toDouble() / 2)
    /**
     * Length of the slant side, so cos(arrowAngle) * arrowLength equals arrowWidth / 2 and
     * sin(arrowAngle) * arrowLength equals arrowHeight; the edge helpers use this to place points
     * along the slant.
     */
    private val arrowLength = sqrt(arrowHeight.toDouble().pow(2) + (arrowWidth / 2.0).pow(2))

    /**
     * Each corner helper fits a square of side cornerDiameter into its corner and sweeps a quarter
     * circle clockwise, since Compose measures angles from +x towards +y. forceMoveTo false joins
     * the arc to the current point with a straight line.
     */
    private fun Path.arcBottomLeft(rect: Rect, bottom: Float, left: Float) {
        arcTo(
            rect = rect.copy(
                top = bottom - cornerDiameter,
                right = left + cornerDiameter,
                bottom = bottom,
                left = left,
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
    }

    /**
     * The square is moved left by bottomArrowHeight, which createShape fills with rightArrowHeight
     * so the corner stays inside a right-side pointer; arcTopRight does the same.
     */
    private fun Path.arcBottomRight(rect: Rect, right: Float, bottom: Float, bottomArrowHeight: Float) {
        arcTo(
            rect = rect.copy(
                top = bottom - cornerDiameter,
                right = right - bottomArrowHeight,
                bottom = bottom,
                left = right - cornerDiameter - bottomArrowHeight,
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
    }

    /**
     * direction is -1 when travelling leftwards, which flips both the offsets along the edge and
     * the side the tip points to.
     */
    private fun Path.horizontalEdge(start: Float, end: Float, y: Float, arrowHeightParam: Float, arrowPosition: Float) {
        val w = arrowWidth / 2
        val direction = if (start > end) -1 else 1

        // Calculating the coordinates
        val abX = start + (abs(end - start) * arrowPosition * direction)
        val acX = abX + w * direction
        // The tip is pushed outwards: on the top edge y equals arrowHeight, so acY is 0; on the
        // bottom edge direction -1 gives y + arrowHeight.
        val acY = y - arrowHeightParam * direction
        val cdLength = arrowLength * 0.8f * direction
        val cdX = acX - (cos(arrowAngle) * cdLength).toFloat()
        // (cdX, cdY) lies 80% up the slant from acX. With arrowWidth 20, arrowHeight 8 and abX 100
        // it is (102, 1.6), and ed mirrors it across the centre to (98, 1.6).
        val cdY = y - (cdLength * sin(arrowAngle)).toFloat()
        val edX = cdX - 2 * (abX - cdX).absoluteValue * direction
        val edY = cdY

        // Drawing the line and curve to the arrow
        if (arrowHeightParam != 0f) {
            lineTo(acX, y)
            lineTo(cdX, cdY)
            // The curve pulls towards the tip (abX, acY) without reaching it, rounding the point.
            cubicTo(cdX, cdY, abX, acY, edX, edY)
        }

        // Drawing the remaining line and connecting to the edge
        lineTo(abX - w * direction, y)
        lineTo(end, y)
    }

    private fun Path.arcTopLeft(rect: Rect, top: Float, left: Float) {
        arcTo(
            rect = rect.copy(
                top = top,
                right = left + cornerDiameter,
                bottom = top + cornerDiameter,
                left = left,
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
    }

    private fun Path.arcTopRight(rect: Rect, horizontalOffset: Float, top: Float, rightArrowHeight: Float) {
        arcTo(
            rect = rect.copy(
                top = top,
                right = horizontalOffset - rightArrowHeight,
                bottom = cornerDiameter + top,
                left = horizontalOffset - rightArrowHeight - cornerDiameter,
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
    }

    private fun Path.verticalEdge(start: Float, end: Float, x: Float, arrowHeightParam: Float, arrowPosition: Float) {
        val w = arrowWidth / 2
        val direction = if (start > end) -1 else 1

        // Calculating the coordinates
        val abY = start + (abs(end - start) * arrowPosition * direction)
        val acY = abY + w * direction
        // The right edge is walked bottom to top, so direction -1 puts the tip at x +
        // rightArrowHeight, which is size.width; on the left edge the tip lands at 0.
        val acX = x - arrowHeightParam * direction
        val cdLength = arrowLength * 0.8f * direction
        val cdX = x - (sin(arrowAngle) * cdLength).toFloat()
        val cdY = acY - (cos(arrowAngle) * cdLength).toFloat()
        val edX = cdX
        val edY = cdY - 2 * (abY - cdY).absoluteValue * direction

        // Drawing the line and curve to the arrow
        if (arrowHeightParam != 0f) {
            lineTo(x, acY)
            lineTo(cdX, cdY)
            cubicTo(cdX, cdY, acX, abY, edX, edY)
        }

        // Drawing the remaining line and connecting to the edge
        lineTo(x, abY - w * direction)
        lineTo(x, end)
    }

    fun createShape(path: Path, size: Size): Path {
        // Initialize variables
        val path = Path()
        path.reset()
        val rect = Rect.Zero

        // Shape Dimensions
        val bottomArrowHeight = if (side == ArrowSide.Bottom) arrowHeight else 0f
        val topArrowHeight = if (side == ArrowSide.Top) arrowHeight else 0f
        val leftArrowHeight = if (side == ArrowSide.Left) arrowHeight else 0f
        val rightArrowHeight = if (side == ArrowSide.Right) arrowHeight else 0f
        // Each edge is inset by cornerDiameter plus its pointer height. For example, width 200,
        // cornerRadius 8 and a top pointer give x1 16 and x2 184.
        val topPadding = cornerDiameter + topArrowHeight
        val startPadding = cornerDiameter + leftArrowHeight
        val endPadding = cornerDiameter + rightArrowHeight
        val bottomPadding = cornerDiameter + bottomArrowHeight
        val y2 = topPadding
        val height = size.height - y2 - bottomPadding
        val x1 = startPadding
        val x2 = x1 + (size.width - startPadding - endPadding)
        // Drawing the path clockwise
        path.moveTo(x1, topArrowHeight)
        path.horizontalEdge(x1, x2, topArrowHeight, topArrowHeight, arrowPosition)
        path.arcTopRight(rect, size.width, topArrowHeight, rightArrowHeight)
        // The right and bottom edges run backwards, so 1 - arrowPosition is passed. With 0.3, abY
        // = y2 + height - 0.7 * height = y2 + 0.3 * height, so arrowPosition always counts from
        // the left or the top.
        path.verticalEdge(y2 + height, y2, size.width - rightArrowHeight, rightArrowHeight, 1 - arrowPosition)
        path.arcBottomRight(rect, size.width, size.height - bottomArrowHeight, rightArrowHeight)
        path.horizontalEdge(x2, x1, size.height - bottomArrowHeight, bottomArrowHeight, 1 - arrowPosition)
        path.arcBottomLeft(rect, size.height - bottomArrowHeight, leftArrowHeight)
        path.verticalEdge(y2, y2 + height, leftArrowHeight, leftArrowHeight, arrowPosition)
        path.arcTopLeft(rect, topArrowHeight, leftArrowHeight)
        // Finishing the path
        path.close()
        return path
    }

    enum class ArrowSide {
        Top,
        Right,
        Bottom,
        Left,
    }
}
