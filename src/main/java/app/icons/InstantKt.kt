/*
 * Builds a 24 by 24 vector image of a single angled zigzag shape and exposes it as an extension
 * property on IconsRegularSet. The first read builds the image and stores it in a file-private
 * variable. Each later read returns that stored instance.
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
 * Cache for the built image. It is null until Instant is first read.
 */
private var _instant: ImageVector? = null

public val IconsRegularSet.Instant: ImageVector
    get() {
        // On repeat reads, this returns the stored instance and skips the builder.
        if (_instant != null) return _instant!!

        // The viewport matches the 24 dp default size, so path units equal dp when the image is
        // not scaled.
        _instant = ImageVector.Builder(
            name = "Instant",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // This is one closed contour that never crosses itself, so the even-odd rule fills it
            // the same as non-zero would.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline is nearly point-symmetric about the centre (12, 12). For example,
                // (12.774, 9.6973) pairs with (11.2237, 14.2985), and each pair sums to about 24
                // on both axes.
                moveTo(13.1936f, 1.0f)
                lineTo(13.3736f, 1.0036f)
                curveTo(13.7245f, 1.0496f, 13.9837f, 1.3118f, 14.0138f, 1.6224f)
                lineTo(14.0091f, 1.7809f)
                lineTo(12.774f, 9.6973f)
                // The right ledge runs at y ≈ 9.70 out to x = 18.2509. The matching left ledge
                // runs at y ≈ 14.30 out to x = 5.7491.
                lineTo(18.2509f, 9.6979f)
                // The short curves at each turn round off the corners, so no sharp points remain
                // there.
                curveTo(18.3387f, 9.6979f, 18.4254f, 9.7121f, 18.5073f, 9.7394f)
                lineTo(18.6259f, 9.7902f)
                curveTo(18.9328f, 9.953f, 19.0666f, 10.2851f, 18.9681f, 10.5835f)
                lineTo(18.8993f, 10.729f)
                lineTo(11.3807f, 22.6568f)
                curveTo(11.2276f, 22.8997f, 10.9291f, 23.0327f, 10.6264f, 22.9931f)
                curveTo(10.2755f, 22.9471f, 10.0163f, 22.6848f, 9.9862f, 22.3743f)
                lineTo(9.9909f, 22.2157f)
                lineTo(11.2237f, 14.2985f)
                lineTo(5.7491f, 14.2987f)
                curveTo(5.6613f, 14.2987f, 5.5746f, 14.2846f, 5.4927f, 14.2572f)
                lineTo(5.3741f, 14.2064f)
                curveTo(5.0672f, 14.0436f, 4.9335f, 13.7116f, 5.0319f, 13.4132f)
                lineTo(5.1007f, 13.2677f)
                lineTo(12.6193f, 1.3398f)
                curveTo(12.7417f, 1.1456f, 12.9573f, 1.0215f, 13.1936f, 1.0f)
                close()
            }
        }.build()

        // The value is non-null because it was assigned just above.
        return _instant!!
    }
