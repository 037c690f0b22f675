/*
 * Builds a 24 by 24 dp filled vector as one even-odd path and exposes it as an extension property
 * on IconsRegularSet, caching it in a file-private variable after the first read. The first
 * outline is a rounded rectangle with a notch in each side. The three later outlines lie inside
 * it, so even-odd fill cuts them out as holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var discountIcon: ImageVector? = null

val IconsRegularSet.discount: ImageVector get() {
    if (discountIcon != null) {
        return discountIcon!!
    }
    discountIcon = ImageVector.Builder(
        name = "DiscountFill",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.Companion.EvenOdd,
        ) {
            // The outer rectangle spans x 2 to 22 and y 4 to 20 with corner radius 2. Between y 10
            // and 14, each vertical side bends inward along a radius-2 curve; the right side, for
            // example, dips to x 20 at y 12.
            moveTo(20.0f, 4.0f)
            curveTo(21.0544f, 4.0f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
            lineTo(22.0f, 6.0f)
            verticalLineTo(10.0f)
            curveTo(20.8954f, 10.0f, 20.0f, 10.8954f, 20.0f, 12.0f)
            curveTo(20.0f, 13.0544f, 20.8159f, 13.9182f, 21.8507f, 13.9945f)
            lineTo(22.0f, 14.0f)
            verticalLineTo(18.0f)
            curveTo(22.0f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
            lineTo(20.0f, 20.0f)
            horizontalLineTo(4.0f)
            curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
            lineTo(2.0f, 18.0f)
            verticalLineTo(14.0f)
            curveTo(3.1046f, 14.0f, 4.0f, 13.1046f, 4.0f, 12.0f)
            curveTo(4.0f, 10.9456f, 3.1841f, 10.0818f, 2.1493f, 10.0055f)
            lineTo(2.0f, 10.0f)
            verticalLineTo(6.0f)
            curveTo(2.0f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
            lineTo(4.0f, 4.0f)
            horizontalLineTo(20.0f)
            close()
            // A rectangle tilted 45 degrees: its corners differ by 7.07 on each axis, so it is
            // about 7.07·√2 ≈ 10 units long, and the 1.414 step on each axis makes it 2 wide.
            moveTo(14.8284f, 7.7574f)
            lineTo(7.7574f, 14.8284f)
            lineTo(9.1716f, 16.2426f)
            lineTo(16.2426f, 9.1716f)
            lineTo(14.8284f, 7.7574f)
            close()
            // Two 2 by 2 squares, one at x and y 14 to 16 and one at 8 to 10, on opposite sides of
            // the diagonal bar.
            moveTo(16.0f, 14.0f)
            horizontalLineTo(14.0f)
            verticalLineTo(16.0f)
            horizontalLineTo(16.0f)
            verticalLineTo(14.0f)
            close()
            moveTo(10.0f, 8.0f)
            horizontalLineTo(8.0f)
            verticalLineTo(10.0f)
            horizontalLineTo(10.0f)
            verticalLineTo(8.0f)
            close()
        }
    }.build()

    return discountIcon!!
}
