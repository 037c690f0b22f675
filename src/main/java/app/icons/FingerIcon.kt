/*
 * Builds the finger ImageVector on first read and keeps it in a file-private cache, so every later
 * read returns that same object. A single black, unstroked NonZero path traces one closed outline
 * in a 24-unit viewport. The outline is a long horizontal bar joined to a taller block on the
 * right, and a default group wraps it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Null until the first read of finger, then holds the built vector for reuse.
 */
private var cache: ImageVector? = null

val IconsRegularSet.finger: ImageVector
    get() {
        cache?.let { return it }
        return ImageVector.Builder(
            "FingerFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // This group uses default parameters, so it applies no transform to the path inside
            // it.
            group {
                addPath(
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0.0f,
                    pathFillType = PathFillType.NonZero,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathData = PathBuilder().apply {
                        // The single contour starts on the bottom edge of the right-hand block.
                        // That block spans roughly x 10.5 to 21 and y 4.5 to 19.5. The bar
                        // reaching left from it is 3 units tall, from y 9.5 to 12.5, and ends in a
                        // half-round tip of radius 1.5 at x 3.
                        moveTo(14.82f, 19.4801f)
                        lineTo(19.28f, 18.8501f)
                        curveTo(20.27f, 18.7101f, 21f, 17.8601f, 21f, 16.8701f)
                        verticalLineTo(10.7101f)
                        curveTo(21f, 10.1801f, 20.79f, 9.4201f, 20.41f, 9.0501f)
                        // At the top of the block the edge steps in from (15.62, 4.5) to (14.78,
                        // 5.33). It then slants back out to x 15.24 at y 9.5, where it meets the
                        // bar's top edge.
                        lineTo(15.62f, 4.5001f)
                        lineTo(14.78f, 5.3301f)
                        curveTo(14.54f, 5.5701f, 14.43f, 5.9101f, 14.5f, 6.2501f)
                        lineTo(15.24f, 9.5001f)
                        horizontalLineTo(4.5f)
                        curveTo(3.67f, 9.5001f, 3f, 10.1701f, 3f, 11.0001f)
                        curveTo(3f, 11.8301f, 3.67f, 12.5001f, 4.5f, 12.5001f)
                        horizontalLineTo(10.5f)
                        verticalLineTo(13.4101f)
                        curveTo(10.5f, 13.7201f, 10.57f, 14.0301f, 10.71f, 14.3001f)
                        lineTo(12.75f, 18.3901f)
                        curveTo(13.14f, 19.1601f, 13.97f, 19.6001f, 14.82f, 19.4801f)
                        close()
                    }.nodes,
                )
            }
        }.build().also { cache = it }
    }
