/*
 * Builds and caches a 24 by 24 stopwatch icon: a bar on top, a round body with a small knob at its
 * upper right, and a hand. Four subpaths share one path under non-zero fill, and the direction
 * each is traced decides whether it fills or cuts a hole. The getter builds the vector on first
 * read and returns the cached one after that.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until Timer is first read; private to this file.
 */
private var cachedIcon: ImageVector? = null
public val IconsOutlinedSet.Timer: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Timer",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The top bar, 6 by 2 units, spanning x 9.07 to 15.07 and y 1.01 to 3.01. It
                // overlaps no other subpath, so it simply fills.
                moveTo(15.0701f, 1.01f)
                horizontalLineTo(9.0701f)
                verticalLineTo(3.01f)
                horizontalLineTo(15.0701f)
                verticalLineTo(1.01f)
                close()
                // The hand, 2 by 6 units. It sits inside the hole cut by the last subpath and runs
                // counterclockwise, opposite to that hole, so its winding number stays nonzero and
                // it fills.
                moveTo(11.0701f, 14.01f)
                horizontalLineTo(13.0701f)
                verticalLineTo(8.01f)
                horizontalLineTo(11.0701f)
                verticalLineTo(14.01f)
                close()
                // Outer body: a radius 9 circle about (12.07, 13) traced counterclockwise on
                // screen, with the knob from (17.69, 5.98) to (20.52, 5.97) joined at its upper
                // right.
                moveTo(19.1001f, 7.39f)
                lineTo(20.5201f, 5.97f)
                curveTo(20.0901f, 5.46f, 19.6201f, 4.98f, 19.1101f, 4.56f)
                lineTo(17.6901f, 5.98f)
                curveTo(16.1401f, 4.74f, 14.1901f, 4.0f, 12.0701f, 4.0f)
                curveTo(7.1001f, 4.0f, 3.0701f, 8.03f, 3.0701f, 13.0f)
                curveTo(3.0701f, 17.97f, 7.0901f, 22.0f, 12.0701f, 22.0f)
                curveTo(17.0501f, 22.0f, 21.0701f, 17.97f, 21.0701f, 13.0f)
                curveTo(21.0701f, 10.89f, 20.3301f, 8.94f, 19.1001f, 7.39f)
                close()
                // A radius 7 circle traced clockwise, opposite to the body, so under non-zero fill
                // it cancels to a hole and leaves a ring 2 units wide.
                moveTo(12.0701f, 20.01f)
                curveTo(8.2001f, 20.01f, 5.0701f, 16.88f, 5.0701f, 13.01f)
                curveTo(5.0701f, 9.14f, 8.2001f, 6.01f, 12.0701f, 6.01f)
                curveTo(15.9401f, 6.01f, 19.0701f, 9.14f, 19.0701f, 13.01f)
                curveTo(19.0701f, 16.88f, 15.9401f, 20.01f, 12.0701f, 20.01f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
