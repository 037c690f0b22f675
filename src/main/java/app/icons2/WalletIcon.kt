/*
 * Builds the outlined wallet vector on the first read of IconsOutlinedSet.Wallet and returns the
 * copy cached in the file-private icon field after that. A single EvenOdd path holds three
 * subpaths. The first is the solid silhouette, including a flap along the top. The second is a
 * rectangle cut out of the body. The third is a small bar inside that cut-out, which gets filled
 * again.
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

public val IconsOutlinedSet.Wallet: ImageVector
    get() {
        val cached = icon
        if (cached != null) return cached
        val vector = ImageVector.Builder(
            name = "Wallet",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathData {
                    // The silhouette has a top strip from y 3 to 5 that ends at x 20. The path
                    // folds back around a half-round at x 4 to y 7, so the band from y 5 to 7
                    // right of x 5 stays outside the shape. The body then runs from x 2 to 22 down
                    // to y 21, with rounded corners of about radius 2.
                    moveTo(20f, 3f)
                    verticalLineTo(5f)
                    horizontalLineTo(5f)
                    curveTo(4.4477f, 5f, 4f, 5.4477f, 4f, 6f)
                    curveTo(4f, 6.5128f, 4.386f, 6.9355f, 4.8834f, 6.9933f)
                    lineTo(5f, 7f)
                    horizontalLineTo(20f)
                    curveTo(21.0544f, 7f, 21.9182f, 7.8159f, 21.9945f, 8.8507f)
                    lineTo(22f, 9f)
                    verticalLineTo(19f)
                    curveTo(22f, 20.0544f, 21.1841f, 20.9182f, 20.1493f, 20.9945f)
                    lineTo(20f, 21f)
                    horizontalLineTo(4f)
                    curveTo(2.9456f, 21f, 2.0818f, 20.1841f, 2.0055f, 19.1493f)
                    lineTo(2f, 19f)
                    verticalLineTo(6f)
                    lineTo(2.0051f, 5.8237f)
                    curveTo(2.093f, 4.3073f, 3.3073f, 3.093f, 4.8237f, 3.0051f)
                    lineTo(5f, 3f)
                    horizontalLineTo(20f)
                    close()
                    // The cut-out covers x 4 to 20 and y 9 to 19. Its top-left corner curves down
                    // to (4, 8.829) and follows the fold of the flap, which leaves a 2-unit wall
                    // on every side.
                    moveTo(4f, 8.829f)
                    verticalLineTo(19f)
                    horizontalLineTo(20f)
                    verticalLineTo(9f)
                    horizontalLineTo(5f)
                    curveTo(4.7041f, 9f, 4.4183f, 8.9572f, 4.1483f, 8.8774f)
                    lineTo(4f, 8.829f)
                    close()
                    // This 2 by 4 bar spans x 15 to 17 and y 12 to 16. It sits inside the cut-out,
                    // so it crosses three boundaries, and even-odd fills it.
                    moveTo(17f, 12f)
                    verticalLineTo(16f)
                    horizontalLineTo(15f)
                    verticalLineTo(12f)
                    horizontalLineTo(17f)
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
