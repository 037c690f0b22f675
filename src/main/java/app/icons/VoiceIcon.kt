/*
 * Builds the microphone icon as a Compose ImageVector on its first read and returns that same
 * instance after. A default group wraps one black path with two subpaths. The first is a U-shaped
 * band with a stem under it. The second is a capsule standing inside the U. The built vector is
 * cached in a file-level variable, so every IconsRegularSet receiver gets the same one.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Null until the getter first runs, then holds the vector returned from every call.
 */
private var _voice: ImageVector? = null

val IconsRegularSet.voice: ImageVector
    get() {
        // `!!` is needed because smart casts do not apply to a mutable top-level var.
        if (_voice != null) return _voice!!
        _voice = ImageVector.Builder(
            name = "VoiceFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The group is built with all default arguments, so it applies no rotation, scale,
            // translation or clip. Its path draws as if it were placed directly in the vector.
            group {
                // The even-odd rule changes nothing here because the subpaths do not overlap.
                // Below y = 11 the band's inner edge is about 6 units from (12, 11), but the
                // capsule's lower half stays within about 4 units of that point.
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
                    // Band: from the left tips at x 4 to 6, y 11, it curves down to an inner low
                    // point near (11.89, 17.005). It rises to the right tips at x 18 to 20, then
                    // returns along an outer curve that is 2 units wider.
                    moveTo(
                        x = 6f,
                        y = 11f,
                    )
                    curveTo(
                        x1 = 5.9984f,
                        y1 = 12.5729f,
                        x2 = 6.6145f,
                        y2 = 14.0834f,
                        x3 = 7.7157f,
                        y3 = 15.2065f,
                    )
                    curveTo(
                        x1 = 8.8168f,
                        y1 = 16.3297f,
                        x2 = 10.3149f,
                        y2 = 16.9755f,
                        x3 = 11.8875f,
                        y3 = 17.005f,
                    )
                    curveTo(
                        x1 = 13.4601f,
                        y1 = 17.0345f,
                        x2 = 14.9813f,
                        y2 = 16.4453f,
                        x3 = 16.1238f,
                        y3 = 15.3643f,
                    )
                    curveTo(
                        x1 = 17.2663f,
                        y1 = 14.2832f,
                        x2 = 17.9386f,
                        y2 = 12.7968f,
                        x3 = 17.996f,
                        y3 = 11.225f,
                    )
                    lineTo(
                        x = 18f,
                        y = 11f,
                    )
                    horizontalLineTo(
                        x = 20f,
                    )
                    curveTo(
                        x1 = 20f,
                        y1 = 12.9485f,
                        x2 = 19.289f,
                        y2 = 14.83f,
                        x3 = 18.0004f,
                        y3 = 16.2914f,
                    )
                    curveTo(
                        x1 = 16.7118f,
                        y1 = 17.7529f,
                        x2 = 14.9341f,
                        y2 = 18.694f,
                        x3 = 13.001f,
                        y3 = 18.938f,
                    )
                    // Stem: a 2 wide column, x 11 to 13, running from the band's outer edge at y
                    // 18.938 down to y 22.
                    lineTo(
                        x = 13f,
                        y = 22f,
                    )
                    horizontalLineTo(
                        x = 11f,
                    )
                    verticalLineTo(
                        y = 18.938f,
                    )
                    curveTo(
                        x1 = 9.1093f,
                        y1 = 18.6994f,
                        x2 = 7.3659f,
                        y2 = 17.7938f,
                        x3 = 6.0834f,
                        y3 = 16.3843f,
                    )
                    curveTo(
                        x1 = 4.8009f,
                        y1 = 14.9747f,
                        x2 = 4.0635f,
                        y2 = 13.1537f,
                        x3 = 4.004f,
                        y3 = 11.249f,
                    )
                    lineTo(
                        x = 4f,
                        y = 11f,
                    )
                    horizontalLineTo(
                        x = 6f,
                    )
                    close()
                    // Capsule: x 8 to 16, with a rounded top reaching y 1 at x 12 and a rounded
                    // bottom reaching about y 15.
                    moveTo(
                        x = 12f,
                        y = 1f,
                    )
                    curveTo(
                        x1 = 13.0262f,
                        y1 = 1f,
                        x2 = 14.0132f,
                        y2 = 1.3944f,
                        x3 = 14.7568f,
                        y3 = 2.1017f,
                    )
                    curveTo(
                        x1 = 15.5004f,
                        y1 = 2.809f,
                        x2 = 15.9437f,
                        y2 = 3.775f,
                        x3 = 15.995f,
                        y3 = 4.8f,
                    )
                    lineTo(
                        x = 16f,
                        y = 5f,
                    )
                    // Straight right side of the capsule from y 5 to 11; the matching left side is
                    // drawn further down the path.
                    verticalLineTo(
                        y = 11f,
                    )
                    curveTo(
                        x1 = 16f,
                        y1 = 12.0436f,
                        x2 = 15.5922f,
                        y2 = 13.0458f,
                        x3 = 14.8636f,
                        y3 = 13.7929f,
                    )
                    curveTo(
                        x1 = 14.135f,
                        y1 = 14.54f,
                        x2 = 13.1433f,
                        y2 = 14.9727f,
                        x3 = 12.1f,
                        y3 = 14.9988f,
                    )
                    curveTo(
                        x1 = 11.0568f,
                        y1 = 15.0249f,
                        x2 = 10.0447f,
                        y2 = 14.6423f,
                        x3 = 9.2796f,
                        y3 = 13.9326f,
                    )
                    curveTo(
                        x1 = 8.5146f,
                        y1 = 13.2228f,
                        x2 = 8.0572f,
                        y2 = 12.2422f,
                        x3 = 8.005f,
                        y3 = 11.2f,
                    )
                    lineTo(
                        x = 8f,
                        y = 11f,
                    )
                    // Left side of the capsule, from y 11 back up to 5, before the top-left arc
                    // returns to (12, 1).
                    verticalLineTo(
                        y = 5f,
                    )
                    curveTo(
                        x1 = 8f,
                        y1 = 3.9391f,
                        x2 = 8.4214f,
                        y2 = 2.9217f,
                        x3 = 9.1716f,
                        y3 = 2.1716f,
                    )
                    curveTo(
                        x1 = 9.9217f,
                        y1 = 1.4214f,
                        x2 = 10.9391f,
                        y2 = 1f,
                        x3 = 12f,
                        y3 = 1f,
                    )
                    close()
                }
            }
        }.build()
        // Non-null at this point, because the cache was either already set or has just been
        // assigned above.
        return _voice!!
    }
