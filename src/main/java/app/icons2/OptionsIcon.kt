/*
 * Builds the Options icon, two horizontal bars that each carry a ring, and caches the resulting
 * ImageVector in a file-private field so only the first read runs the path code. All shapes are
 * subpaths of one even-odd filled path, so the smaller circles inside the rings come out as holes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null before the first read of Options; each icon file has its own private copy.
 */
private var cachedIcon: ImageVector? = null

val IconsOutlinedSet.Options: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }

        val size = 24f

        val path = PathBuilder().apply {
            // Ring centred at (8.5, 17) with radius 3.5: four curves approximate the circle, and
            // its left side joins a bar that runs to x 2 between y 16 and 18.
            moveTo(8.5f, 13.5f)
            curveTo(10.433f, 13.5f, 12.0f, 15.067f, 12.0f, 17.0f)
            curveTo(12.0f, 18.933f, 10.433f, 20.5f, 8.5f, 20.5f)
            curveTo(6.9148f, 20.5f, 5.5757f, 19.4462f, 5.1452f, 18.0008f)
            lineTo(2.0f, 18.0f)
            verticalLineTo(16.0f)
            lineTo(5.1449f, 16.0002f)
            curveTo(5.5751f, 14.5543f, 6.9144f, 13.5f, 8.5f, 13.5f)
            close()
            // A radius-1.5 circle at the same centre; a point in it is crossed twice, so it stays
            // empty and forms the hole.
            moveTo(8.5f, 15.5f)
            curveTo(7.6716f, 15.5f, 7.0f, 16.1716f, 7.0f, 17.0f)
            curveTo(7.0f, 17.8284f, 7.6716f, 18.5f, 8.5f, 18.5f)
            curveTo(9.3284f, 18.5f, 10.0f, 17.8284f, 10.0f, 17.0f)
            curveTo(10.0f, 16.1716f, 9.3284f, 15.5f, 8.5f, 15.5f)
            close()
            // Right-hand bar of the lower row, 14..22 by 16..18, separated from the ring by a gap
            // from x 12 to 14.
            moveTo(22.0f, 16.0f)
            verticalLineTo(18.0f)
            horizontalLineTo(14.0f)
            verticalLineTo(16.0f)
            horizontalLineTo(22.0f)
            close()
            // The upper row mirrors the lower one: a ring centred at (15.5, 7) with radius 3.5,
            // whose bar runs right to x 22.
            moveTo(15.5f, 3.5f)
            curveTo(17.0856f, 3.5f, 18.4249f, 4.5543f, 18.8551f, 6.0002f)
            lineTo(22.0f, 6.0f)
            verticalLineTo(8.0f)
            lineTo(18.8548f, 8.0008f)
            curveTo(18.4243f, 9.4461f, 17.0852f, 10.5f, 15.5f, 10.5f)
            curveTo(13.567f, 10.5f, 12.0f, 8.933f, 12.0f, 7.0f)
            curveTo(12.0f, 5.067f, 13.567f, 3.5f, 15.5f, 3.5f)
            close()
            moveTo(15.5f, 5.5f)
            curveTo(14.6716f, 5.5f, 14.0f, 6.1716f, 14.0f, 7.0f)
            curveTo(14.0f, 7.8284f, 14.6716f, 8.5f, 15.5f, 8.5f)
            curveTo(16.3284f, 8.5f, 17.0f, 7.8284f, 17.0f, 7.0f)
            curveTo(17.0f, 6.1716f, 16.3284f, 5.5f, 15.5f, 5.5f)
            close()
            // Left bar of the upper row, 2..10 by 6..8, ending 2 units before the ring's left edge
            // at x 12.
            moveTo(10.0f, 6.0f)
            verticalLineTo(8.0f)
            horizontalLineTo(2.0f)
            verticalLineTo(6.0f)
            horizontalLineTo(10.0f)
            close()
        }

        val icon = ImageVector.Builder(
            name = "Options",
            defaultWidth = size.dp,
            defaultHeight = size.dp,
            viewportWidth = size,
            viewportHeight = size,
        ).apply {
            // Opaque black fill with stroke null; the even-odd fill type is what turns the inner
            // circles into holes.
            addPath(
                pathData = path.nodes,
                name = "",
                fill = SolidColor(Color(0XFF000000)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                trimPathStart = 0f,
                trimPathEnd = 1f,
                trimPathOffset = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()

        cachedIcon = icon
        return icon

    }
