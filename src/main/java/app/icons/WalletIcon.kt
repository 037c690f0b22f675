/*
 * Builds the wallet ImageVector on first read and caches it in a file-private variable, so later
 * reads return the same object. One black, unstroked EvenOdd path in a 24-unit viewport has three
 * contours. The first is a rounded body, and the other two are a small circle and a flat strip
 * inside it, which the even-odd rule leaves unfilled.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Null until the first read of wallet, then holds the built vector for every later read.
 */
private var cache: ImageVector? = null

val IconsRegularSet.wallet: ImageVector
    get() {
        // Once cached, the vector is returned here without rebuilding it.
        cache?.let { return it }
        return ImageVector.Builder(
            "WalletFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1.0f,
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathData = PathBuilder().apply {
                    // This is the body outline, spanning x 2.5 to 21.5 and y 3.5 to 20.5. Above y
                    // 7.5 its right edge is at x 18.5, with a corner of radius 1 at (17.5, 3.5).
                    // Below y 7.5 it widens to x 21.5. The right and bottom corners have radius 2,
                    // and the top-left corner has radius 3.
                    moveTo(17.5f, 3.5f)
                    curveTo(18.0523f, 3.5f, 18.5f, 3.9477f, 18.5f, 4.5f)
                    verticalLineTo(7.5f)
                    horizontalLineTo(19.5f)
                    curveTo(20.5544f, 7.5f, 21.4182f, 8.3159f, 21.4945f, 9.3507f)
                    lineTo(21.5f, 9.5f)
                    verticalLineTo(18.5f)
                    curveTo(21.5f, 19.5544f, 20.6841f, 20.4182f, 19.6493f, 20.4945f)
                    lineTo(19.5f, 20.5f)
                    horizontalLineTo(4.5f)
                    curveTo(3.4456f, 20.5f, 2.5818f, 19.6841f, 2.5055f, 18.6493f)
                    lineTo(2.5f, 18.5f)
                    verticalLineTo(6.5f)
                    lineTo(2.5051f, 6.3237f)
                    curveTo(2.593f, 4.8073f, 3.8073f, 3.593f, 5.3237f, 3.5051f)
                    lineTo(5.5f, 3.5f)
                    horizontalLineTo(17.5f)
                    close()
                    // This is a circle of radius 1.5 centred at (17, 14), drawn as four quarter
                    // curves. Its control points sit 0.8284 from the axis points, which is 1.5
                    // times the usual quarter-circle factor of about 0.5523.
                    moveTo(17f, 12.5f)
                    curveTo(17.8284f, 12.5f, 18.5f, 13.1716f, 18.5f, 14f)
                    curveTo(18.5f, 14.8284f, 17.8284f, 15.5f, 17f, 15.5f)
                    curveTo(16.1716f, 15.5f, 15.5f, 14.8284f, 15.5f, 14f)
                    curveTo(15.5f, 13.1716f, 16.1716f, 12.5f, 17f, 12.5f)
                    close()
                    // This is a strip from x 4.5 to 16.5 and y 5.5 to 7.5 with a rounded left end.
                    // It lies inside the body, so it shows as a slot.
                    moveTo(16.5f, 5.5f)
                    horizontalLineTo(5.5f)
                    curveTo(4.9477f, 5.5f, 4.5f, 5.9477f, 4.5f, 6.5f)
                    curveTo(4.5f, 7.0128f, 4.886f, 7.4355f, 5.3834f, 7.4933f)
                    lineTo(5.5f, 7.5f)
                    horizontalLineTo(16.5f)
                    verticalLineTo(5.5f)
                    close()
                }.nodes,
            )
        }.build().also { cache = it }
    }
