/*
 * Exposes a pin shape as a 24×24 ImageVector on IconsOutlinedSet, built once on first read and
 * cached in the file-private _pin. The drawing is one filled path of five contours under the
 * EvenOdd rule, so nested contours alternate between filled and hole. The result is an outlined
 * pin with a ring inside and a small square below.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.pin: ImageVector
    get() {
        // Returns the vector built by an earlier read; only the first read runs the builder below.
        if (_pin != null) {
            return _pin!!
        }
        // No autoMirror is set here, so the pin is not flipped in right-to-left layouts.
        _pin = Builder(name = "Pin", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With EvenOdd, a point is filled when an odd number of contours enclose it and left
            // empty when the count is even.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The first contour is a 2×2 square spanning x 11–13 and y 22–24, separate from
                // the pin body above it.
                moveTo(13.0f, 22.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(13.0f)
                close()
                // The outer outline is an arc of radius 8 around (12, 10), running from the top at
                // (12, 2) down to the tip near (12, 21). Control points sit 4.4183 from the ends,
                // about 0.55 of the radius, the usual cubic quarter-circle approximation.
                moveTo(12.0f, 2.0f)
                curveTo(16.4183f, 2.0f, 20.0f, 5.5817f, 20.0f, 10.0f)
                curveTo(20.0f, 12.8805f, 18.4102f, 15.4172f, 15.8722f, 16.983f)
                lineTo(15.3494f, 17.2956f)
                curveTo(15.1772f, 17.4028f, 15.0147f, 17.512f, 14.8618f, 17.623f)
                curveTo(14.0665f, 18.2005f, 13.5653f, 18.7933f, 13.2714f, 19.3836f)
                lineTo(13.2417f, 19.4487f)
                lineTo(13.1747f, 19.6211f)
                lineTo(12.9467f, 20.2685f)
                lineTo(12.8814f, 20.4345f)
                curveTo(12.8501f, 20.5082f, 12.8212f, 20.5658f, 12.7962f, 20.5978f)
                lineTo(12.7491f, 20.6535f)
                lineTo(12.6692f, 20.7401f)
                curveTo(12.6218f, 20.7855f, 12.5749f, 20.8169f, 12.5041f, 20.846f)
                lineTo(12.4245f, 20.8748f)
                lineTo(12.2506f, 20.9244f)
                lineTo(12.0f, 20.9877f)
                lineTo(11.6551f, 20.899f)
                curveTo(11.4941f, 20.8534f, 11.4184f, 20.8186f, 11.3473f, 20.7552f)
                lineTo(11.2936f, 20.7016f)
                lineTo(11.2048f, 20.5991f)
                curveTo(11.1881f, 20.5778f, 11.1697f, 20.5451f, 11.15f, 20.5038f)
                lineTo(11.0873f, 20.3569f)
                lineTo(11.0538f, 20.2693f)
                lineTo(10.8242f, 19.6197f)
                lineTo(10.7893f, 19.5269f)
                lineTo(10.7265f, 19.3808f)
                curveTo(10.4294f, 18.7872f, 9.9223f, 18.1908f, 9.1175f, 17.6097f)
                curveTo(8.9664f, 17.5006f, 8.8062f, 17.3933f, 8.6364f, 17.2879f)
                lineTo(8.118f, 16.9782f)
                curveTo(5.5827f, 15.4145f, 4.0f, 12.8805f, 4.0f, 10.0f)
                curveTo(4.0f, 5.5817f, 7.5817f, 2.0f, 12.0f, 2.0f)
                close()
                // The inner outline has radius 6 around the same centre, with its tip at (12,
                // 17.65). It lies inside the outer one, so it is enclosed twice and becomes a
                // hole, leaving a wall 2 units thick on the round part.
                moveTo(12.0f, 4.0f)
                curveTo(8.6863f, 4.0f, 6.0f, 6.6863f, 6.0f, 10.0f)
                curveTo(6.0f, 12.1338f, 7.1814f, 14.0381f, 9.1356f, 15.256f)
                lineTo(9.6937f, 15.5902f)
                curveTo(9.9019f, 15.7196f, 10.1f, 15.8523f, 10.2883f, 15.9883f)
                curveTo(10.8976f, 16.4282f, 11.3936f, 16.8929f, 11.7891f, 17.3749f)
                lineTo(11.999f, 17.646f)
                lineTo(12.2043f, 17.3809f)
                curveTo(12.4713f, 17.0542f, 12.7845f, 16.7356f, 13.1478f, 16.4273f)
                lineTo(13.4297f, 16.198f)
                lineTo(13.6866f, 16.0047f)
                curveTo(13.8776f, 15.866f, 14.0788f, 15.7307f, 14.2904f, 15.599f)
                lineTo(14.8543f, 15.2609f)
                curveTo(16.8122f, 14.0404f, 18.0f, 12.1325f, 18.0f, 10.0f)
                curveTo(18.0f, 6.6863f, 15.3137f, 4.0f, 12.0f, 4.0f)
                close()
                // This circle of radius 3 centred at (12, 10) lies inside the hole, so it is
                // enclosed three times and filled again.
                moveTo(12.0f, 7.0f)
                curveTo(13.6569f, 7.0f, 15.0f, 8.3432f, 15.0f, 10.0f)
                curveTo(15.0f, 11.6569f, 13.6569f, 13.0f, 12.0f, 13.0f)
                curveTo(10.3431f, 13.0f, 9.0f, 11.6569f, 9.0f, 10.0f)
                curveTo(9.0f, 8.3432f, 10.3431f, 7.0f, 12.0f, 7.0f)
                close()
                // This circle of radius 1 at the same centre is enclosed four times and left
                // empty, so the filled part is a ring 2 units wide.
                moveTo(12.0f, 9.0f)
                curveTo(11.4477f, 9.0f, 11.0f, 9.4477f, 11.0f, 10.0f)
                curveTo(11.0f, 10.5523f, 11.4477f, 11.0f, 12.0f, 11.0f)
                curveTo(12.5523f, 11.0f, 13.0f, 10.5523f, 13.0f, 10.0f)
                curveTo(13.0f, 9.4477f, 12.5523f, 9.0f, 12.0f, 9.0f)
                close()
            }
        }
        .build()
        return _pin!!
    }

private var _pin: ImageVector? = null
