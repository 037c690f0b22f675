/*
 * Builds a 24 by 24 dp filled vector from three outlines drawn as one path and exposes it as an
 * extension property on IconsRegularSet. The first read builds it and stores it in a file-private
 * variable, and later reads return that instance. Even-odd fill decides what is painted, so if two
 * outlines overlap, the shared area is left empty rather than filled twice.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Null until the property is first read; after that it holds the built vector for the rest of the
 * process.
 */
private var disabledIcon: ImageVector? = null

val IconsRegularSet.disabled: ImageVector get() {
    if (disabledIcon != null) {
        return disabledIcon!!
    }
    disabledIcon = ImageVector.Builder(
        name = "DisabledFill24px",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // Under EvenOdd, a point is painted when a ray from it crosses the outlines an odd number
        // of times, whatever direction each outline is traced in.
        path(
            fill = SolidColor(Color(0xFF000000)),
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.Companion.EvenOdd,
        ) {
            // Four curves close a near-circle about 1.95 units in radius, centred near (11.17,
            // 3.97): x spans 9.21 to 13.12 and y spans 2 to 5.94.
            moveTo(11.1673f, 5.9418f)
            curveTo(12.2447f, 5.9418f, 13.1201f, 5.0595f, 13.1201f, 3.9709f)
            curveTo(13.1201f, 2.8821f, 12.2447f, 2.0f, 11.1673f, 2.0f)
            curveTo(10.0887f, 2.0f, 9.2141f, 2.8821f, 9.2141f, 3.9709f)
            curveTo(9.2141f, 5.0595f, 10.0887f, 5.9418f, 11.1673f, 5.9418f)
            close()
            // An open ring segment: the outer arc reaches x 4 from a centre near x 10.04, a radius
            // of about 6, and the inner arc reaches x 5.72, about 4.3. The step from (14.19,
            // 17.11) to (15.52, 18.46) joins the inner and outer ends at the lower right.
            moveTo(8.3004f, 10.0727f)
            verticalLineTo(11.9202f)
            curveTo(6.783f, 12.5967f, 5.72f, 14.1277f, 5.72f, 15.9065f)
            curveTo(5.72f, 18.3093f, 7.6567f, 20.2641f, 10.0383f, 20.2641f)
            curveTo(12.0049f, 20.2641f, 13.6661f, 18.9286f, 14.185f, 17.1102f)
            curveTo(14.4202f, 17.1081f, 14.6418f, 17.1062f, 14.8332f, 17.1046f)
            lineTo(15.5151f, 18.4564f)
            curveTo(14.5561f, 20.5445f, 12.4646f, 22.0f, 10.0383f, 22.0f)
            curveTo(6.7087f, 22.0f, 4.0f, 19.2663f, 4.0f, 15.9065f)
            curveTo(4.0f, 13.1562f, 5.8156f, 10.8282f, 8.3004f, 10.0727f)
            close()
            // Starts at the rounded top of a stem at (11.17, 6.77), runs right along y 11.12 and y
            // 13.63, then follows a sloped bar down to near (18.85, 21.13) before climbing back up
            // the stem's left side at x 9.45.
            moveTo(11.1673f, 6.7683f)
            curveTo(12.3584f, 6.7683f, 12.8869f, 7.7853f, 12.8869f, 8.5044f)
            verticalLineTo(11.1194f)
            horizontalLineTo(15.7702f)
            curveTo(16.2456f, 11.1194f, 16.6303f, 11.5083f, 16.6303f, 11.9875f)
            curveTo(16.6303f, 12.1769f, 16.5581f, 12.3424f, 16.4564f, 12.4849f)
            curveTo(16.3001f, 12.7037f, 16.0581f, 12.8555f, 15.7702f, 12.8555f)
            horizontalLineTo(12.8869f)
            verticalLineTo(13.6267f)
            horizontalLineTo(16.2371f)
            curveTo(16.6688f, 13.6267f, 17.0636f, 13.8711f, 17.2587f, 14.2595f)
            lineTo(19.8746f, 19.4497f)
            curveTo(20.1625f, 20.0194f, 19.9379f, 20.7165f, 19.3726f, 21.0059f)
            curveTo(19.2066f, 21.0917f, 19.0288f, 21.1321f, 18.8536f, 21.1321f)
            curveTo(18.4356f, 21.1321f, 18.0328f, 20.9005f, 17.831f, 20.4989f)
            lineTo(15.534f, 15.9412f)
            horizontalLineTo(11.2019f)
            curveTo(10.2328f, 15.9412f, 9.4473f, 15.1482f, 9.4473f, 14.1702f)
            verticalLineTo(8.5044f)
            curveTo(9.4473f, 7.5457f, 10.2173f, 6.7683f, 11.1673f, 6.7683f)
            close()
        }
    }.build()

    return disabledIcon!!
}
