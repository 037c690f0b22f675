/*
 * Builds the right-pointing arrow as a Compose ImageVector on its first read and returns the
 * cached instance afterwards. The getter fills the file-level cache with one black filled path in
 * a 24 by 24 unit viewport, then returns it. The receiver is unused, so all IconsRegularSet values
 * share one vector.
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

/**
 * Null until the first read of the getter; from then on it holds the vector that every call
 * returns.
 */
private var _arrowRight: ImageVector? = null

val IconsRegularSet.arrowRight: ImageVector
    get() {
        // The `!!` is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_arrowRight != null) return _arrowRight!!
        _arrowRight = ImageVector.Builder(
            name = "ArrowRightFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Only the fill is visible here: no stroke brush is given, so the stroke settings do
            // nothing.
            path(
                fill = SolidColor(
                    value = Color(0xFF000000),
                ),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Each x is the left arrow's x mirrored about x = 12, with y unchanged. For
                // example, the flat side moves from x 14 to x 10, and the tip corner moves from
                // 8.4609 to 15.5391, which is 12 ± 3.5391.
                moveTo(
                    x = 10f,
                    y = 8.0675f,
                )
                verticalLineTo(
                    y = 15.9325f,
                )
                curveTo(
                    x1 = 10f,
                    y1 = 16.3564f,
                    x2 = 10.4944f,
                    y2 = 16.588f,
                    x3 = 10.8201f,
                    y3 = 16.3166f,
                )
                lineTo(
                    x = 15.5391f,
                    y = 12.3841f,
                )
                // The rounded point bulges to about x 15.78 around y = 12, so the triangle points
                // toward larger x.
                curveTo(
                    x1 = 15.7789f,
                    y1 = 12.1842f,
                    x2 = 15.7789f,
                    y2 = 11.8158f,
                    x3 = 15.5391f,
                    y3 = 11.6159f,
                )
                lineTo(
                    x = 10.8201f,
                    y = 7.6834f,
                )
                curveTo(
                    x1 = 10.4944f,
                    y1 = 7.412f,
                    x2 = 10f,
                    y2 = 7.6436f,
                    x3 = 10f,
                    y3 = 8.0675f,
                )
                close()
            }
        }.build()
        return _arrowRight!!
    }
