/*
 * Builds the outlined search icon, a 24 by 24 vector, on first read and returns the same
 * ImageVector afterwards. The IconsOutlinedSet extension getter stores it in the file-private
 * cached field, and one black even-odd path draws a magnifier ring with a handle.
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
 * File-private, so each icon file caches its vector separately.
 */
private var cached: ImageVector? = null

val IconsOutlinedSet.search: ImageVector
    get() {
        if (cached != null) return cached!!
        cached = ImageVector.Builder(
            name = "Search",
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
                moveTo(10.5f, 2.0f)
                // Outer circle centred at 10.5,10.5 with radius 8.5; the control offsets of 4.6944
                // are 0.5523 times the radius, the cubic approximation of a quarter circle.
                curveTo(15.1944f, 2.0f, 19.0f, 5.8056f, 19.0f, 10.5f)
                curveTo(19.0f, 12.3588f, 18.4034f, 14.0782f, 17.3912f, 15.4772f)
                // Handle, 2 wide: it runs from the ring's lower right out to about 21,20.5, then
                // back to rejoin the circle.
                lineTo(21.682f, 19.7678f)
                lineTo(20.2678f, 21.182f)
                lineTo(16.0359f, 16.9503f)
                curveTo(14.5487f, 18.2279f, 12.6145f, 19.0f, 10.5f, 19.0f)
                curveTo(5.8056f, 19.0f, 2.0f, 15.1944f, 2.0f, 10.5f)
                curveTo(2.0f, 5.8056f, 5.8056f, 2.0f, 10.5f, 2.0f)
                close()
                // Inner circle of radius 6.5 at the same centre; EvenOdd clears it, which leaves a
                // 2-wide ring.
                moveTo(10.5f, 4.0f)
                curveTo(6.9102f, 4.0f, 4.0f, 6.9102f, 4.0f, 10.5f)
                curveTo(4.0f, 14.0899f, 6.9102f, 17.0f, 10.5f, 17.0f)
                curveTo(14.0899f, 17.0f, 17.0f, 14.0899f, 17.0f, 10.5f)
                curveTo(17.0f, 6.9102f, 14.0899f, 4.0f, 10.5f, 4.0f)
                close()
            }
        }.build()
        return cached!!
    }
