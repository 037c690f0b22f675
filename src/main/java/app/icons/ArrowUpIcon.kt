/*
 * Builds an up-pointing filled triangle with rounded corners as a 24 by 24 Compose ImageVector the
 * first time arrowUp is read. Every later read returns that same instance from the file-private
 * cache.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Null until the first read of arrowUp; the also block at the end of the getter stores the built
 * vector here.
 */
private var cache: ImageVector? = null

val IconsRegularSet.arrowUp: ImageVector
    get() {
        // Once the vector is cached, this returns it at once, so only the first read runs the
        // builder below.
        cache?.let { return it }
        return ImageVector.Builder(
            "ArrowUpFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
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
                    // The path starts at the left end of the flat base at y 14. In Compose y grows
                    // downward, so the apex near y 8.2 lies above the base and the shape points
                    // up. The short curves round the three corners.
                    moveTo(8.0675f, 14f)
                    lineTo(15.9325f, 14f)
                    curveTo(16.3564f, 14f, 16.588f, 13.5056f, 16.3166f, 13.1799f)
                    lineTo(12.3841f, 8.4609f)
                    curveTo(12.1842f, 8.2211f, 11.8158f, 8.2211f, 11.6159f, 8.4609f)
                    lineTo(7.6834f, 13.1799f)
                    curveTo(7.412f, 13.5056f, 7.6436f, 14f, 8.0675f, 14f)
                    close()
                }.nodes,
            )
        }.build().also { cache = it }
    }
