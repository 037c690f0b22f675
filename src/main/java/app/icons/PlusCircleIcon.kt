/*
 * Builds the plusCircle ImageVector on first read and stores it in a file-private variable, so
 * later reads return the same instance. One black, unstroked EvenOdd path in a 24-unit viewport
 * draws a disc with a plus-shaped hole through it.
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
 * Null until the first read of plusCircle, then holds the built vector.
 */
private var cache: ImageVector? = null

val IconsRegularSet.plusCircle: ImageVector
    get() {
        cache?.let { return it }
        return ImageVector.Builder(
            "PlusCircleFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The plus contour lies wholly inside the disc contour, so the EvenOdd rule leaves the
            // plus unfilled.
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
                    // Four cubic curves join points on the diagonals to approximate a circle of
                    // radius 10 centred at (12, 12). The coordinate 4.9289 is 12 minus 10 divided
                    // by the square root of 2, which is 12 minus 7.0711.
                    moveTo(4.9289f, 4.9289f)
                    curveTo(8.8342f, 1.0237f, 15.1658f, 1.0237f, 19.0711f, 4.9289f)
                    curveTo(22.9763f, 8.8342f, 22.9763f, 15.1658f, 19.0711f, 19.0711f)
                    curveTo(15.1658f, 22.9763f, 8.8342f, 22.9763f, 4.9289f, 19.0711f)
                    curveTo(1.0237f, 15.1658f, 1.0237f, 8.8342f, 4.9289f, 4.9289f)
                    close()
                    // Each arm of the plus is 2 units wide and runs from 8 to 16 along its axis.
                    // Inner corners such as 12.9998 and 11.0002 sit 0.0002 off the arm edges, far
                    // less than a pixel at the default 24dp size.
                    moveTo(11f, 8f)
                    horizontalLineTo(13f)
                    lineTo(12.9998f, 11.0002f)
                    lineTo(16f, 11f)
                    verticalLineTo(13f)
                    lineTo(12.9998f, 12.9998f)
                    lineTo(13f, 16f)
                    horizontalLineTo(11f)
                    lineTo(11.0002f, 12.9998f)
                    lineTo(8f, 13f)
                    verticalLineTo(11f)
                    lineTo(11.0002f, 11.0002f)
                    lineTo(11f, 8f)
                    close()
                }.nodes,
            )
        }.build().also { cache = it }
    }
