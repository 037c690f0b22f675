/*
 * Builds a 24-by-24 download icon the first time it is read: a downward arrow over an open tray.
 * It caches the result in a file-private variable so later reads reuse it. The getter adds one
 * black-filled EvenOdd path straight to the root, with no group, then builds and stores the
 * vector.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var cachedDownload: ImageVector? = null

val IconsOutlinedSet.Download: ImageVector
    get() {
        cachedDownload?.let { return it }

        val imageVectorBuilder = ImageVector.Builder(
            name = "Download",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        // The two subpaths do not overlap, so EvenOdd leaves both solid.
        imageVectorBuilder.addPath(
            pathData = PathData {
                // Tray is a U shape 2 units thick, with walls at x 2..4 and 20..22 rising from y
                // 22 to y 17; each bottom corner is a curve plus a short line, e.g. (22,20) to
                // (20.1493,21.9945) then to (20,22).
                moveTo(4.0f, 17.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(20.0f)
                curveTo(22.0f, 21.0544f, 21.1841f, 21.9182f, 20.1493f, 21.9945f)
                lineTo(20.0f, 22.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9456f, 22.0f, 2.0818f, 21.1841f, 2.0055f, 20.1493f)
                lineTo(2.0f, 20.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(4.0f)
                close()
                // Arrow shaft is 2 units wide (x 11..13), running from y 3 down to about y 13.17.
                // The head's arms are 2 units thick too: (15.5355,10.636) to (16.9497,12.0503)
                // moves 1.4142 on each axis, a 45° length of 2. The arms meet at the tip (12,17).
                moveTo(13.0f, 3.0f)
                verticalLineTo(13.17f)
                lineTo(15.5355f, 10.636f)
                lineTo(16.9497f, 12.0503f)
                lineTo(12.0f, 17.0f)
                lineTo(7.0503f, 12.0503f)
                lineTo(8.4645f, 10.636f)
                lineTo(11.0f, 13.172f)
                verticalLineTo(3.0f)
                horizontalLineTo(13.0f)
                close()
            },
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        )
        return imageVectorBuilder.build().also { cachedDownload = it }
    }
