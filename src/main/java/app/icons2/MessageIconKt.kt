/*
 * Builds the outlined message icon, a 24 by 24 vector, on first read and returns the same
 * ImageVector afterwards. The IconsOutlinedSet extension getter fills the file-private cached
 * field. One black path draws a speech-bubble frame with a tail at the lower left and two text
 * lines of unequal length.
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
 * Private to this file, so it shares no state with the same-named field in the other icon files.
 */
private var cached: ImageVector? = null

val IconsOutlinedSet.message: ImageVector
    get() {
        if (cached != null) return cached!!
        cached = ImageVector.Builder(
            name = "Message",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F
        ).apply {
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
                curveTo(21.0544f, 4.0f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
                lineTo(22.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(22.0f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
                lineTo(20.0f, 20.0f)
                // The bottom edge stops at x 11.4287, where the tail leaves the frame: a 2-wide
                // diagonal runs down-left to about 8,22 and comes back up to y 18.
                horizontalLineTo(11.4287f)
                lineTo(8.7427f, 22.745f)
                lineTo(7.3132f, 21.3462f)
                lineTo(9.9992f, 18.6012f)
                curveTo(10.3336f, 18.2594f, 10.7779f, 18.0502f, 11.2503f, 18.008f)
                lineTo(11.4287f, 18.0f)
                // The contour then runs along the inner edge, 4..20 by 6..18, back to x 7.047. The
                // frame is therefore a single band, and its open centre needs no separate hole
                // subpath.
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(7.047f)
                verticalLineTo(20.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                lineTo(2.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
                lineTo(4.0f, 4.0f)
                horizontalLineTo(20.0f)
                close()
                // Lower text line spans x 9..16.9524; the upper one starts at x 13, and both end
                // at the same right edge.
                moveTo(16.9524f, 13.0121f)
                verticalLineTo(15.0121f)
                horizontalLineTo(9.0f)
                verticalLineTo(13.0121f)
                horizontalLineTo(16.9524f)
                close()
                moveTo(16.9524f, 9.0121f)
                verticalLineTo(11.0121f)
                horizontalLineTo(13.0f)
                verticalLineTo(9.0121f)
                horizontalLineTo(16.9524f)
                close()
            }
        }.build()
        return cached!!
    }
