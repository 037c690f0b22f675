/*
 * Builds the warn ImageVector on first read and caches it in a file-private variable for every
 * later read. One black, unstroked EvenOdd path in a 24-unit viewport draws a disc with two
 * rectangular holes, a tall bar above a small square.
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
 * Null until the first read of warn, then holds the built vector.
 */
private var cache: ImageVector? = null

val IconsRegularSet.warn: ImageVector
    get() {
        cache?.let { return it }
        return ImageVector.Builder(
            "WarnFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Both rectangles lie inside the disc, so EvenOdd cuts them out of the fill instead of
            // painting them over it.
            addPath(
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1.0f,
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathData = PathBuilder().apply {
                    // This is a disc of radius 10 centred at (12, 12), starting at its bottom
                    // point. The handle offset 5.52 is 10 times the quarter-circle factor of about
                    // 0.552.
                    moveTo(12f, 22f)
                    curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                    curveTo(22f, 6.48f, 17.52f, 2f, 12f, 2f)
                    curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                    curveTo(2f, 17.52f, 6.48f, 22f, 12f, 22f)
                    close()
                    // This is a 2 by 6 bar spanning x 11 to 13 and y 7 to 13.
                    moveTo(11f, 7f)
                    horizontalLineTo(13f)
                    verticalLineTo(13f)
                    horizontalLineTo(11f)
                    verticalLineTo(7f)
                    close()
                    // This is a 2 by 2 square spanning y 15 to 17, which leaves a 2-unit gap below
                    // the bar.
                    moveTo(11f, 15f)
                    horizontalLineTo(13f)
                    verticalLineTo(17f)
                    horizontalLineTo(11f)
                    verticalLineTo(15f)
                    close()
                }.nodes,
            )
        }.build().also { cache = it }
    }
