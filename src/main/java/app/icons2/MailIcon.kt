/*
 * Builds the outlined envelope vector on the first read of IconsOutlinedSet.Mail and keeps it in
 * the file-private icon field for later reads. The EvenOdd fill rule gives three nested subpaths
 * in sequence. A rounded outer rectangle is filled. An inner rectangle is cut from it. A V-shaped
 * flap is filled again inside that hole.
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

private var icon: ImageVector? = null

public val IconsOutlinedSet.Mail: ImageVector
    get() {
        val cached = icon
        if (cached != null) return cached
        val vector = ImageVector.Builder(
            name = "Mail",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathData {
                    // The outer rectangle spans x 2 to 22 and y 4 to 20. Each corner is a curve of
                    // about radius 2 that ends on a short line back to the exact grid point.
                    moveTo(20f, 4f)
                    curveTo(21.0544f, 4f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
                    lineTo(22f, 6f)
                    verticalLineTo(18f)
                    curveTo(22f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
                    lineTo(20f, 20f)
                    horizontalLineTo(4f)
                    curveTo(2.9456f, 20f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                    lineTo(2f, 18f)
                    verticalLineTo(6f)
                    curveTo(2f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
                    lineTo(4f, 4f)
                    horizontalLineTo(20f)
                    close()
                    // The inner rectangle spans x 4 to 20 and y 6 to 18. It lies inside one
                    // boundary, so it is unfilled, and it leaves a border 2 units wide.
                    moveTo(20f, 6f)
                    horizontalLineTo(4f)
                    verticalLineTo(18f)
                    horizontalLineTo(20f)
                    verticalLineTo(6f)
                    close()
                    // The flap is a chevron that dips from about y 8.15 at its ends to about 13.12
                    // at x 12. Every point of it lies inside the inner hole, which puts it inside
                    // three boundaries, an odd count, so even-odd fills it again.
                    moveTo(17.5563f, 8.1506f)
                    lineTo(18.4395f, 9.945f)
                    lineTo(11.9982f, 13.1155f)
                    lineTo(5.6071f, 9.9436f)
                    lineTo(6.4963f, 8.1521f)
                    lineTo(12.001f, 10.884f)
                    lineTo(17.5563f, 8.1506f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            )
        }.build()
        icon = vector
        return vector
    }
