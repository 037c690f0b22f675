/*
 * Builds the outlined discount icon, a 24 by 24 vector, on first read and returns the same
 * ImageVector on every later read. The IconsOutlinedSet extension getter fills the file-private
 * cached field. The image is one black path whose subpaths, under the even-odd rule, draw a ticket
 * outline with a diagonal slash and two dots.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Private to this file, so each icon file keeps its own cache even though the fields share a name.
 */
private var cached: ImageVector? = null

val IconsOutlinedSet.discount: ImageVector
    get() {
        if (cached != null) return cached!!
        cached = ImageVector.Builder(
            name = "Discount",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F
        ).apply {
            // Fill only, no stroke. With EvenOdd, nested subpaths alternate: the outer ticket is
            // filled, the inner contour clears it, and the slash and dots inside that opening are
            // filled again.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(20.0f, 4.0f)
                // Corner of radius 2: the curve ends just short, at 21.9945,5.8507, and the
                // following line reaches the tangent point 22,6.
                curveTo(21.0544f, 4.0f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
                lineTo(22.0f, 6.0f)
                // Between y 11 and 13 each side steps in to x 20 or 4, which notches the outline.
                verticalLineTo(11.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(18.0f)
                curveTo(22.0f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
                lineTo(20.0f, 20.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                lineTo(2.0f, 18.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
                lineTo(4.0f, 4.0f)
                horizontalLineTo(20.0f)
                close()
                // Inner contour spans 4..20 by 6..18 and bulges in to x 6 and 18 between y 9 and
                // 15, so the 2-wide rim follows the notches.
                moveTo(20.0f, 6.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(9.0f)
                curveTo(5.0544f, 9.0f, 5.9182f, 9.8159f, 5.9945f, 10.8507f)
                lineTo(6.0f, 11.0f)
                verticalLineTo(13.0f)
                curveTo(6.0f, 14.0544f, 5.1841f, 14.9182f, 4.1493f, 14.9945f)
                lineTo(4.0f, 15.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(15.0f)
                lineTo(19.8507f, 14.9945f)
                curveTo(18.8676f, 14.922f, 18.0821f, 14.1388f, 18.006f, 13.1567f)
                lineTo(18.0f, 13.0f)
                verticalLineTo(11.0f)
                lineTo(18.0055f, 10.8507f)
                curveTo(18.078f, 9.8676f, 18.8612f, 9.0821f, 19.8433f, 9.006f)
                lineTo(20.0f, 9.0f)
                verticalLineTo(6.0f)
                close()
                // Slash around the line x+y=24: its corners sit at x+y 22.94 and 25.06, which
                // makes it about 1.5 wide.
                moveTo(15.0052f, 7.9341f)
                lineTo(16.0659f, 8.9948f)
                lineTo(8.9948f, 16.0659f)
                lineTo(7.9341f, 15.0052f)
                lineTo(15.0052f, 7.9341f)
                close()
                // Dot of radius 1 at 15,15; offsets of 0.5523 times the radius approximate each
                // quarter circle with a cubic curve.
                moveTo(15.0f, 14.0f)
                curveTo(15.5523f, 14.0f, 16.0f, 14.4477f, 16.0f, 15.0f)
                curveTo(16.0f, 15.5523f, 15.5523f, 16.0f, 15.0f, 16.0f)
                curveTo(14.4477f, 16.0f, 14.0f, 15.5523f, 14.0f, 15.0f)
                curveTo(14.0f, 14.4477f, 14.4477f, 14.0f, 15.0f, 14.0f)
                close()
                moveTo(9.0f, 8.0f)
                curveTo(9.5523f, 8.0f, 10.0f, 8.4477f, 10.0f, 9.0f)
                curveTo(10.0f, 9.5523f, 9.5523f, 10.0f, 9.0f, 10.0f)
                curveTo(8.4477f, 10.0f, 8.0f, 9.5523f, 8.0f, 9.0f)
                curveTo(8.0f, 8.4477f, 8.4477f, 8.0f, 9.0f, 8.0f)
                close()
            }
        }.build()
        return cached!!
    }
