/*
 * Builds the filled cart icon on the first read of the cart property and stores it in a
 * file-private field, so later reads return that same ImageVector without rebuilding it. The field
 * starts null, and only the getter assigns it.
 */
package app.icons

import app.theme.IconsRegularSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsRegularSet.cart: ImageVector
    get() {
        // Only a null cache leads to the build below; nothing in this file clears the field once
        // it is set.
        if (_cart != null) {
            // The double-bang is needed because a mutable top-level var cannot be smart-cast after
            // its null check.
            return _cart!!
        }
        _cart = ImageVector.Builder(
            name = "CartFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // Stroke is null, so the stroke alpha, width, cap, join and miter settings draw
                // nothing; only the opaque black fill shows.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Right wheel: four cubic curves around a radius-2 circle centred at (16, 20),
                    // each control point 1.1 units from its end, about 0.55 of the radius.
                    moveTo(16.0f, 18.0f)
                    curveTo(17.1f, 18.0f, 17.99f, 18.9f, 17.99f, 20.0f)
                    curveTo(17.99f, 21.1f, 17.1f, 22.0f, 16.0f, 22.0f)
                    curveTo(14.9f, 22.0f, 14.0f, 21.1f, 14.0f, 20.0f)
                    curveTo(14.0f, 18.9f, 14.9f, 18.0f, 16.0f, 18.0f)
                    close()
                    // Basket outline: it runs down from the handle between x 18.73 and 22, across
                    // the base strip between y 15 and 17, then up the left side to (3, 4) and
                    // back.
                    moveTo(22.0f, 2.0f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(20.0f)
                    lineTo(16.4f, 11.59f)
                    lineTo(17.75f, 14.04f)
                    curveTo(17.91f, 14.32f, 18.0f, 14.65f, 18.0f, 15.0f)
                    curveTo(18.0f, 16.1f, 17.1f, 17.0f, 16.0f, 17.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(15.58f)
                    curveTo(15.72f, 15.0f, 15.83f, 14.89f, 15.83f, 14.75f)
                    lineTo(15.8f, 14.63f)
                    lineTo(14.9f, 13.0f)
                    horizontalLineTo(7.45f)
                    curveTo(6.7f, 13.0f, 6.04f, 12.59f, 5.7f, 11.97f)
                    lineTo(2.12f, 5.48f)
                    curveTo(2.04f, 5.34f, 2.0f, 5.17f, 2.0f, 5.0f)
                    curveTo(2.0f, 4.45f, 2.45f, 4.0f, 3.0f, 4.0f)
                    horizontalLineTo(17.79f)
                    lineTo(18.73f, 2.0f)
                    horizontalLineTo(22.0f)
                    close()
                    // The left wheel is the right one moved 10 units left; the three loops do not
                    // overlap, so NonZero fills each one solid.
                    moveTo(6.0f, 18.0f)
                    curveTo(7.1f, 18.0f, 7.99f, 18.9f, 7.99f, 20.0f)
                    curveTo(7.99f, 21.1f, 7.1f, 22.0f, 6.0f, 22.0f)
                    curveTo(4.9f, 22.0f, 4.0f, 21.1f, 4.0f, 20.0f)
                    curveTo(4.0f, 18.9f, 4.9f, 18.0f, 6.0f, 18.0f)
                    close()
                }
            }
        }.build()
        return _cart!!
    }

private var _cart: ImageVector? = null
