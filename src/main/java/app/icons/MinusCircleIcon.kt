/*
 * Builds the filled minus-in-circle icon once, on the first read of minusCircle, and reuses the
 * cached vector after that.
 */
package app.icons

import app.theme.IconsRegularSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsRegularSet.minusCircle: ImageVector
    get() {
        if (_minusCircle != null) {
            return _minusCircle!!
        }
        _minusCircle = ImageVector.Builder(
            name = "MinusCircleFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd leaves the bar unfilled, since it lies inside both the circle and its own
            // rectangle.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Circle of radius 10 about (12, 12), starting at the diagonal point (4.9289,
                // 4.9289); each control point is 5.523 from its end, which is 0.5523 times the
                // radius.
                moveTo(4.9289f, 4.9289f)
                curveTo(8.8342f, 1.0237f, 15.1658f, 1.0237f, 19.0711f, 4.9289f)
                curveTo(22.9763f, 8.8342f, 22.9763f, 15.1658f, 19.0711f, 19.0711f)
                curveTo(15.1658f, 22.9763f, 8.8342f, 22.9763f, 4.9289f, 19.0711f)
                curveTo(1.0237f, 15.1658f, 1.0237f, 8.8342f, 4.9289f, 4.9289f)
                close()
                // Bar 8 units long and 2 high, from x 8 to 16 and y 11 to 13, centred on the
                // circle.
                moveTo(16.0f, 11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(16.0f)
                close()
            }
        }.build()
        return _minusCircle!!
    }

/**
 * Null until the first read of minusCircle fills it.
 */
private var _minusCircle: ImageVector? = null
