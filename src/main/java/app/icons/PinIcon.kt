/*
 * Builds the map-pin icon as a Compose ImageVector on first access and returns the cached instance
 * after that. One black path, filled with the even-odd rule, holds three subpaths. The first is a
 * small rectangle under the pin. The second is the outer drop shape that narrows to a point. The
 * third is a circle inside the drop, which the fill rule turns into a hole. The vector is kept in
 * a file-level variable that all IconsRegularSet receivers share, since the receiver is never
 * read.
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
 * Stays null until the getter's first call stores the built vector.
 */
private var _pin: ImageVector? = null

val IconsRegularSet.pin: ImageVector
    get() {
        // The double bang is needed because a mutable top-level property cannot be smart-cast
        // after the null test.
        if (_pin != null) return _pin!!
        _pin = ImageVector.Builder(
            name = "PinFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Even-odd matters here. The outer drop runs top, right, bottom, left, and the inner
            // circle at (12, 9) runs in that same direction. Under non-zero the circle would be
            // filled over. Under even-odd, points inside both subpaths count twice and are left
            // empty, which leaves a ring.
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Rectangle from x 11 to 13 and y 21 to 23. It sits about one unit below the
                // drop's point, which ends near y 19.99, so the two never touch.
                moveTo(
                    x = 13f,
                    y = 21f,
                )
                verticalLineTo(
                    y = 23f,
                )
                horizontalLineTo(
                    x = 11f,
                )
                verticalLineTo(
                    y = 21f,
                )
                horizontalLineTo(
                    x = 13f,
                )
                close()
                // Outer drop: its top half is a radius-8 circle centered at (12, 9), spanning x 4
                // to 20 and y 1 to 9.
                moveTo(
                    x = 12f,
                    y = 1f,
                )
                // Each quarter arc uses the usual cubic circle factor of about 0.5523. Times the
                // radius 8 that gives 4.4183, so the handles sit at x 12 + 4.4183 = 16.4183 and y
                // 9 − 4.4183 = 4.5817.
                curveTo(
                    x1 = 16.4183f,
                    y1 = 1f,
                    x2 = 20f,
                    y2 = 4.5817f,
                    x3 = 20f,
                    y3 = 9f,
                )
                // Below y = 9 the outline no longer follows the circle. It pulls inward to about
                // (15.87, 15.98) and then tapers in many short segments toward the point.
                curveTo(
                    x1 = 20f,
                    y1 = 11.8805f,
                    x2 = 18.4102f,
                    y2 = 14.4172f,
                    x3 = 15.8722f,
                    y3 = 15.983f,
                )
                lineTo(
                    x = 15.3494f,
                    y = 16.2956f,
                )
                curveTo(
                    x1 = 15.1772f,
                    y1 = 16.4028f,
                    x2 = 15.0147f,
                    y2 = 16.512f,
                    x3 = 14.8618f,
                    y3 = 16.623f,
                )
                curveTo(
                    x1 = 14.0665f,
                    y1 = 17.2005f,
                    x2 = 13.5653f,
                    y2 = 17.7933f,
                    x3 = 13.2714f,
                    y3 = 18.3836f,
                )
                lineTo(
                    x = 13.2417f,
                    y = 18.4487f,
                )
                lineTo(
                    x = 13.1747f,
                    y = 18.6211f,
                )
                lineTo(
                    x = 12.9467f,
                    y = 19.2685f,
                )
                lineTo(
                    x = 12.8814f,
                    y = 19.4345f,
                )
                curveTo(
                    x1 = 12.8501f,
                    y1 = 19.5082f,
                    x2 = 12.8212f,
                    y2 = 19.5658f,
                    x3 = 12.7962f,
                    y3 = 19.5978f,
                )
                lineTo(
                    x = 12.7491f,
                    y = 19.6535f,
                )
                lineTo(
                    x = 12.6692f,
                    y = 19.7401f,
                )
                curveTo(
                    x1 = 12.6218f,
                    y1 = 19.7855f,
                    x2 = 12.5749f,
                    y2 = 19.8169f,
                    x3 = 12.5041f,
                    y3 = 19.846f,
                )
                lineTo(
                    x = 12.4245f,
                    y = 19.8748f,
                )
                lineTo(
                    x = 12.2506f,
                    y = 19.9244f,
                )
                // The point of the drop, at (12, 19.9877). The segments on either side come back
                // up with nearly mirrored x values, such as 12.2506 and 11.6551.
                lineTo(
                    x = 12f,
                    y = 19.9877f,
                )
                lineTo(
                    x = 11.6551f,
                    y = 19.899f,
                )
                curveTo(
                    x1 = 11.4941f,
                    y1 = 19.8534f,
                    x2 = 11.4184f,
                    y2 = 19.8186f,
                    x3 = 11.3473f,
                    y3 = 19.7552f,
                )
                lineTo(
                    x = 11.2936f,
                    y = 19.7016f,
                )
                lineTo(
                    x = 11.2048f,
                    y = 19.5991f,
                )
                curveTo(
                    x1 = 11.1881f,
                    y1 = 19.5778f,
                    x2 = 11.1697f,
                    y2 = 19.5451f,
                    x3 = 11.15f,
                    y3 = 19.5038f,
                )
                lineTo(
                    x = 11.0873f,
                    y = 19.3569f,
                )
                lineTo(
                    x = 11.0538f,
                    y = 19.2693f,
                )
                lineTo(
                    x = 10.8242f,
                    y = 18.6197f,
                )
                lineTo(
                    x = 10.7893f,
                    y = 18.5269f,
                )
                lineTo(
                    x = 10.7265f,
                    y = 18.3808f,
                )
                curveTo(
                    x1 = 10.4294f,
                    y1 = 17.7872f,
                    x2 = 9.9223f,
                    y2 = 17.1908f,
                    x3 = 9.1175f,
                    y3 = 16.6097f,
                )
                curveTo(
                    x1 = 8.9664f,
                    y1 = 16.5006f,
                    x2 = 8.8062f,
                    y2 = 16.3933f,
                    x3 = 8.6364f,
                    y3 = 16.2879f,
                )
                lineTo(
                    x = 8.118f,
                    y = 15.9782f,
                )
                // The left side rejoins the circle at (4, 9), matching the right side, which left
                // the circle at (20, 9).
                curveTo(
                    x1 = 5.5827f,
                    y1 = 14.4145f,
                    x2 = 4f,
                    y2 = 11.8805f,
                    x3 = 4f,
                    y3 = 9f,
                )
                // The last quarter arc closes the drop back at its start, (12, 1).
                curveTo(
                    x1 = 4f,
                    y1 = 4.5817f,
                    x2 = 7.5817f,
                    y2 = 1f,
                    x3 = 12f,
                    y3 = 1f,
                )
                close()
                // Inner circle: radius 3 around (12, 9). It lies wholly inside the drop, so
                // even-odd cuts it out.
                moveTo(
                    x = 12f,
                    y = 6f,
                )
                // Handle offset 1.6569 is 3 × 0.5523, the same circle factor applied to the
                // smaller radius.
                curveTo(
                    x1 = 13.6569f,
                    y1 = 6f,
                    x2 = 15f,
                    y2 = 7.3432f,
                    x3 = 15f,
                    y3 = 9f,
                )
                curveTo(
                    x1 = 15f,
                    y1 = 10.6569f,
                    x2 = 13.6569f,
                    y2 = 12f,
                    x3 = 12f,
                    y3 = 12f,
                )
                curveTo(
                    x1 = 10.3431f,
                    y1 = 12f,
                    x2 = 9f,
                    y2 = 10.6569f,
                    x3 = 9f,
                    y3 = 9f,
                )
                curveTo(
                    x1 = 9f,
                    y1 = 7.3432f,
                    x2 = 10.3431f,
                    y2 = 6f,
                    x3 = 12f,
                    y3 = 6f,
                )
                close()
            }
        }.build()
        // Always non-null here, because the assignment above runs before this return whenever the
        // cache was empty.
        return _pin!!
    }
