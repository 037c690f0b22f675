/*
 * Supplies a lock icon for IconsRegularSet as a 24 by 24 even-odd vector with three subpaths: the
 * outer outline of a body topped by an arch, the opening under the arch, and a slot in the body.
 * The getter builds the ImageVector on its first read, stores it in _lock and returns that same
 * instance afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var _lock: ImageVector? = null

val IconsRegularSet.lock: ImageVector
    get() {
        if (_lock != null) {
            return _lock!!
        }
        _lock = ImageVector.Builder(
            name = "LockFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline has two parts. The body runs from y 9 to 22 with corners of radius
                // 2; for example, control point 19.1034 lies 1.1, or 0.55 times 2, past the corner
                // start 18.0034. The arch has an outer radius of 5, is centred near (12, 7) and
                // rises to y 2.
                moveTo(17.0034f, 9.0f)
                horizontalLineTo(18.0034f)
                curveTo(19.1034f, 9.0f, 20.0034f, 9.9f, 20.0034f, 11.0f)
                verticalLineTo(20.0f)
                curveTo(20.0034f, 21.1f, 19.1034f, 22.0f, 18.0034f, 22.0f)
                horizontalLineTo(6.0034f)
                curveTo(4.9034f, 22.0f, 4.0034f, 21.1f, 4.0034f, 20.0f)
                lineTo(4.0134f, 11.0f)
                curveTo(4.0134f, 9.9f, 4.9034f, 9.0f, 6.0034f, 9.0f)
                horizontalLineTo(7.0034f)
                verticalLineTo(7.0f)
                curveTo(7.0034f, 4.24f, 9.2434f, 2.0f, 12.0034f, 2.0f)
                curveTo(14.7634f, 2.0f, 17.0034f, 4.24f, 17.0034f, 7.0f)
                verticalLineTo(9.0f)
                close()
                // The opening under the arch is a radius-3 curve around (12, 7), closed by the
                // straight run along y 9. It lies inside the outline, so it stays unpainted.
                moveTo(15.0034f, 7.0f)
                curveTo(15.0034f, 5.34f, 13.6634f, 4.0f, 12.0034f, 4.0f)
                curveTo(10.3434f, 4.0f, 9.0034f, 5.34f, 9.0034f, 7.0f)
                lineTo(9.0f, 9.0f)
                horizontalLineTo(15.0034f)
                verticalLineTo(7.0f)
                close()
                // This slot is 2 wide, runs from y 13 to 18 and has rounded ends of radius 1. It
                // is cut from the body the same way.
                moveTo(12.0f, 13.0f)
                curveTo(11.4477f, 13.0f, 11.0f, 13.4477f, 11.0f, 14.0f)
                verticalLineTo(17.0f)
                curveTo(11.0f, 17.5523f, 11.4477f, 18.0f, 12.0f, 18.0f)
                curveTo(12.5523f, 18.0f, 13.0f, 17.5523f, 13.0f, 17.0f)
                verticalLineTo(14.0f)
                curveTo(13.0f, 13.4477f, 12.5523f, 13.0f, 12.0f, 13.0f)
                close()
            }
        }.build()
        return _lock!!
    }
