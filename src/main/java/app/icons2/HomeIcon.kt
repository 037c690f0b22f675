/*
 * Builds a 24-by-24 Compose ImageVector of a house outline with eaves and a framed door, exposed
 * as the Home extension property and cached in _home after the first read. One EvenOdd fill covers
 * three subpaths: the outer house, an inset hole that leaves out the door area, and a rectangle
 * that empties the middle of the door.
 */
package app.icons2

import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

/**
 * Null until the first read of Home, after which later reads reuse the built vector.
 */
private var _home: ImageVector? = null

public val IconsOutlinedSet.Home: ImageVector
    get() {
        if (_home != null) {
            return _home!!
        }
        _home = ImageVector.Builder(
            name = "Home",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(12.0074f, 2.8338f)
                // The roof tip on the right reaches x 22.51, while the wall below sits at x 21.0,
                // which gives the eave its overhang.
                lineTo(22.5147f, 9.1427f)
                lineTo(21.4852f, 10.8573f)
                lineTo(20.9997f, 10.5658f)
                lineTo(20.9999f, 18.0f)
                curveTo(20.9999f, 19.0544f, 20.1841f, 19.9182f, 19.1492f, 19.9945f)
                lineTo(18.9999f, 20.0f)
                horizontalLineTo(4.9999f)
                curveTo(3.9456f, 20.0f, 3.0818f, 19.1841f, 3.0054f, 18.1493f)
                lineTo(2.9999f, 18.0f)
                lineTo(2.9997f, 10.5658f)
                lineTo(2.5142f, 10.8576f)
                lineTo(1.4857f, 9.1423f)
                lineTo(12.0074f, 2.8338f)
                close()
                // The inner hole detours up around x 8 to 16 from y 13. That door block is left
                // out of the hole, so it stays covered once and filled.
                moveTo(12.0059f, 5.166f)
                lineTo(4.9997f, 9.3668f)
                lineTo(4.9999f, 18.0f)
                lineTo(7.9997f, 17.9998f)
                lineTo(7.9999f, 15.0f)
                curveTo(7.9999f, 13.9456f, 8.8158f, 13.0818f, 9.8507f, 13.0055f)
                lineTo(9.9999f, 13.0f)
                horizontalLineTo(13.9999f)
                curveTo(15.0543f, 13.0f, 15.9181f, 13.8159f, 15.9945f, 14.8507f)
                lineTo(15.9999f, 15.0f)
                lineTo(15.9997f, 17.9998f)
                lineTo(18.9999f, 18.0f)
                lineTo(18.9997f, 9.3648f)
                lineTo(12.0059f, 5.166f)
                close()
                // Worked case: (9, 16) lies in the door block but not in this rectangle, so it is
                // covered once and filled. (12, 16) lies in both, so it is covered twice and
                // empty, leaving a frame two units wide around the opening.
                moveTo(13.9999f, 15.0f)
                horizontalLineTo(9.9999f)
                lineTo(9.9997f, 17.9998f)
                horizontalLineTo(13.9997f)
                lineTo(13.9999f, 15.0f)
                close()
            }
        }.build()
        return _home!!
    }
