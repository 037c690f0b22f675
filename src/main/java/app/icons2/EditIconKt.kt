/*
 * Builds the Edit ImageVector on the first read of the IconsOutlinedSet extension property, caches
 * it in _edit, and returns that same instance afterwards. One even-odd path of four contours forms
 * the shape: an outer outline with two closed regions inside it drawn as holes, plus a separate
 * bar near the bottom.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.Edit: ImageVector
    get() {
        val current = _edit
        if (current != null) return current

        return ImageVector.Builder(
            name = "Edit",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With stroke null, only the opaque black fill paints, and EvenOdd turns each contour
            // nested inside the outer outline into a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(16.7169f, 4.1192f)
                lineTo(16.8263f, 4.2209f)
                lineTo(19.6547f, 7.0493f)
                curveTo(20.4003f, 7.7949f, 20.4342f, 8.9826f, 19.7564f, 9.7683f)
                lineTo(19.6547f, 9.8778f)
                lineTo(9.4623f, 20.0702f)
                horizontalLineTo(5.3055f)
                curveTo(4.5288f, 20.0702f, 3.89f, 19.4799f, 3.8132f, 18.7235f)
                lineTo(3.8055f, 18.5702f)
                verticalLineTo(14.4133f)
                lineTo(13.9979f, 4.2209f)
                curveTo(14.7434f, 3.4754f, 15.9311f, 3.4415f, 16.7169f, 4.1192f)
                close()
                // Separate quadrilateral: its right edge is at x 20 from y 18 to 20, its bottom
                // edge runs from x 20 to 12, and a slanted edge goes to (14, 18), so the top edge
                // is 6 units long against 8 at the bottom.
                moveTo(20.0f, 18.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(12.0f)
                lineTo(14.0f, 18.0f)
                horizontalLineTo(20.0f)
                close()
                // This contour and the next lie inside the outer outline, so every point in them
                // is enclosed twice and stays unfilled.
                moveTo(12.5837f, 8.4636f)
                lineTo(5.806f, 15.2412f)
                verticalLineTo(18.0696f)
                lineTo(8.6352f, 18.0689f)
                lineTo(15.4121f, 11.292f)
                lineTo(12.5837f, 8.4636f)
                close()
                moveTo(15.4121f, 5.6351f)
                lineTo(13.9979f, 7.0493f)
                lineTo(16.8263f, 9.8778f)
                lineTo(18.2405f, 8.4636f)
                lineTo(15.4121f, 5.6351f)
                close()
            }
        }.build().also { _edit = it }
    }

/**
 * Null until the first build; only the getter above writes it.
 */
private var _edit: ImageVector? = null
