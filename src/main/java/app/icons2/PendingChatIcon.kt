/*
 * Provides a lazily built, cached 24×24 dp outlined icon on IconsOutlinedSet with the same check,
 * build and store steps: the first read builds one black even-odd path of three closed subpaths,
 * and later reads return the stored instance. The shape is a ring around (12, 12) with an L-shaped
 * bar inside it.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.PendingChat: ImageVector
    get() {
        if (_PendingChat != null) {
            return _PendingChat!!
        }
        _PendingChat = Builder(name = "PendingChat", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // Outer circle of radius 6.6666 built from four cubic curves; each control
                    // point sits 3.6819 from its end point, about 0.5523 of the radius, the usual
                    // factor for approximating a quarter circle.
                    moveTo(12.0f, 5.3334f)
                    curveTo(15.6819f, 5.3334f, 18.6667f, 8.3181f, 18.6667f, 12.0f)
                    curveTo(18.6667f, 15.6819f, 15.6819f, 18.6667f, 12.0f, 18.6667f)
                    curveTo(8.3181f, 18.6667f, 5.3334f, 15.6819f, 5.3334f, 12.0f)
                    curveTo(5.3334f, 8.3181f, 8.3181f, 5.3334f, 12.0f, 5.3334f)
                    close()
                    // Inner circle of radius 5.3333; under even-odd filling a point such as (9,
                    // 12), inside both circles, has two crossings and stays empty, so only the
                    // ring between the radii is filled.
                    moveTo(12.0f, 6.6667f)
                    curveTo(9.0545f, 6.6667f, 6.6667f, 9.0545f, 6.6667f, 12.0f)
                    curveTo(6.6667f, 14.9456f, 9.0545f, 17.3334f, 12.0f, 17.3334f)
                    curveTo(14.9456f, 17.3334f, 17.3334f, 14.9456f, 17.3334f, 12.0f)
                    curveTo(17.3334f, 9.0545f, 14.9456f, 6.6667f, 12.0f, 6.6667f)
                    close()
                    // Bar inside the inner circle: a point like (12, 12) lies in the bar and both
                    // circles, three crossings, so it is filled.
                    moveTo(12.6667f, 7.7616f)
                    verticalLineTo(11.7054f)
                    lineTo(14.9635f, 11.7056f)
                    verticalLineTo(13.0389f)
                    horizontalLineTo(11.3334f)
                    verticalLineTo(7.7616f)
                    horizontalLineTo(12.6667f)
                    close()
                }
            }
        }
        .build()
        return _PendingChat!!
    }

private var _PendingChat: ImageVector? = null
