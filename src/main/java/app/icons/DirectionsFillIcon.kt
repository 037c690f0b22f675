/*
 * Builds the image returned by Directions on IconsRegularSet on its first read, stores it in a
 * file-private field, and returns that same instance on later reads. The path is added straight to
 * the builder rather than inside a group. It draws a rounded diamond with an arrow-shaped opening
 * through it.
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

public val IconsRegularSet.Directions: ImageVector
    get() {
        if (_DirectionsFill != null) {
            return _DirectionsFill!!
        }
        _DirectionsFill = ImageVector.Builder(
            name = "DirectionsFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what creates the opening. The arrow subpath lies inside the diamond, so
            // points inside both are enclosed twice and left unpainted, and the background shows
            // through the arrow.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The diamond has rounded tips near (12, 1), (23, 12), (12, 23) and (1, 12), with
                // straight edges at roughly 45 degrees between them.
                moveTo(13.4199f, 1.5799f)
                lineTo(22.4299f, 10.5899f)
                curveTo(23.1999f, 11.3899f, 23.1899f, 12.6499f, 22.3999f, 13.4099f)
                lineTo(13.4099f, 22.3999f)
                curveTo(13.0199f, 22.7899f, 12.5099f, 22.9799f, 11.9999f, 22.9799f)
                curveTo(11.4899f, 22.9799f, 10.9799f, 22.7899f, 10.5899f, 22.3999f)
                lineTo(1.5899f, 13.3999f)
                curveTo(0.8099f, 12.6199f, 0.8099f, 11.3599f, 1.5899f, 10.5799f)
                lineTo(10.5899f, 1.5799f)
                curveTo(11.3499f, 0.8199f, 12.6699f, 0.8299f, 13.4199f, 1.5799f)
                close()
                // The arrow's stem runs from x 8 to 10 and rises from y 15 to a rounded turn at
                // (9, 10). The shaft then runs at y 10 to 12 to a head spanning (14, 7.5), the tip
                // (17.5, 11) and (14, 14.5).
                moveTo(8.0f, 14.9999f)
                verticalLineTo(10.9999f)
                curveTo(8.0f, 10.4499f, 8.45f, 9.9999f, 9.0f, 9.9999f)
                horizontalLineTo(14.0f)
                verticalLineTo(7.4999f)
                lineTo(17.5f, 10.9999f)
                lineTo(14.0f, 14.4999f)
                verticalLineTo(11.9999f)
                horizontalLineTo(10.0f)
                verticalLineTo(14.9999f)
                horizontalLineTo(8.0f)
                close()
            }
        }.build()
        return _DirectionsFill!!
    }

/**
 * Null until Directions is first read; afterwards it keeps the built image.
 */
private var _DirectionsFill: ImageVector? = null
