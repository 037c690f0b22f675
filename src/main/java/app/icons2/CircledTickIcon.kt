/*
 * Builds a 24×24 tick-in-a-circle vector on IconsOutlinedSet once, on the first read of the
 * getter, and returns the cached instance after that. Two black paths share one group: a tick
 * filled with NonZero and a ring filled with EvenOdd.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.circledTick: ImageVector
    get() {
        if (_circledTick != null) {
            return _circledTick!!
        }
        _circledTick = Builder(name = "Tick-circle", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // The tick bends at (11, 16.41). Opposite edges such as (16.29, 8.29) and
                    // (17.71, 9.71) differ by 1.41 on each axis, so each stroke of the tick is 2
                    // units thick.
                    moveTo(11.0f, 16.4143f)
                    lineTo(17.7071f, 9.7072f)
                    lineTo(16.2929f, 8.293f)
                    lineTo(11.0f, 13.5859f)
                    lineTo(8.7071f, 11.293f)
                    lineTo(7.2929f, 12.7072f)
                    lineTo(11.0f, 16.4143f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                        4.0f, pathFillType = EvenOdd) {
                    // Draws a circle of radius 10 centred at (12, 12). Each quarter arc places its
                    // control points 5.52 from its ends, which is 0.552 times the radius, the
                    // usual cubic approximation of a circle.
                    moveTo(2.0f, 12.0f)
                    curveTo(2.0f, 6.48f, 6.48f, 2.0f, 12.0f, 2.0f)
                    curveTo(17.52f, 2.0f, 22.0f, 6.48f, 22.0f, 12.0f)
                    curveTo(22.0f, 17.52f, 17.52f, 22.0f, 12.0f, 22.0f)
                    curveTo(6.48f, 22.0f, 2.0f, 17.52f, 2.0f, 12.0f)
                    close()
                    // The second contour is a circle of radius 8, with control offset 4.41 = 0.552
                    // × 8. EvenOdd treats the area inside both circles as outside, so the fill
                    // becomes a ring 2 units wide.
                    moveTo(4.0f, 12.0f)
                    curveTo(4.0f, 16.41f, 7.59f, 20.0f, 12.0f, 20.0f)
                    curveTo(16.41f, 20.0f, 20.0f, 16.41f, 20.0f, 12.0f)
                    curveTo(20.0f, 7.59f, 16.41f, 4.0f, 12.0f, 4.0f)
                    curveTo(7.59f, 4.0f, 4.0f, 7.59f, 4.0f, 12.0f)
                    close()
                }
            }
        }.build()
        return _circledTick!!
    }

private var _circledTick: ImageVector? = null
