/*
 * Builds the outlined trash-can vector on the first read of IconsOutlinedSet.Delete, caches it in
 * this file's private icon field, and returns the cached instance after that. A single EvenOdd
 * path holds two subpaths. The first traces the whole solid silhouette of lid bar, handle and
 * body. The second is a rectangle that the even-odd rule cuts out, which leaves 2-unit walls.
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

public val IconsOutlinedSet.Delete: ImageVector
    get() {
        val cached = icon
        if (cached != null) return cached
        val vector = ImageVector.Builder(
            name = "Delete",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathData {
                    // The outline starts inside the handle. It cuts down from (14, 5) to (10, 5)
                    // and (10, 7), so the handle keeps a 4 by 2 gap. It then rounds the top
                    // corners with curves of about radius 2, runs the lid bar from x 3 to 21
                    // between y 7 and 9, and drops the body from x 5 to 19 down to y 21.
                    moveTo(14f, 5f)
                    horizontalLineTo(10f)
                    verticalLineTo(7f)
                    horizontalLineTo(8f)
                    verticalLineTo(5f)
                    curveTo(8f, 3.9456f, 8.8159f, 3.0818f, 9.8507f, 3.0055f)
                    lineTo(10f, 3f)
                    horizontalLineTo(14f)
                    curveTo(15.0544f, 3f, 15.9182f, 3.8159f, 15.9945f, 4.8507f)
                    lineTo(16f, 5f)
                    verticalLineTo(7f)
                    horizontalLineTo(21f)
                    verticalLineTo(9f)
                    horizontalLineTo(19f)
                    verticalLineTo(19f)
                    curveTo(19f, 20.0544f, 18.1841f, 20.9182f, 17.1493f, 20.9945f)
                    lineTo(17f, 21f)
                    horizontalLineTo(7f)
                    curveTo(5.9456f, 21f, 5.0818f, 20.1841f, 5.0055f, 19.1493f)
                    lineTo(5f, 19f)
                    verticalLineTo(9f)
                    horizontalLineTo(3f)
                    verticalLineTo(7f)
                    horizontalLineTo(14f)
                    verticalLineTo(5f)
                    close()
                    // This hole spans x 7 to 17 and y 9 to 19. Its top edge lies on the lid bar's
                    // bottom edge at y 9, so the bar stays solid while the body becomes a frame 2
                    // units thick on the sides and bottom.
                    moveTo(17f, 9f)
                    horizontalLineTo(7f)
                    verticalLineTo(19f)
                    horizontalLineTo(17f)
                    verticalLineTo(9f)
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
