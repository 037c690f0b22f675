/*
 * Builds the crossed-out microphone icon as a Compose ImageVector once and returns the cached
 * instance after that. A default group holds three black paths, each filled with the non-zero
 * rule. The first path joins a diagonal slash to the parts of the band, stem and capsule on its
 * lower-left side. The other two paths are the pieces that fall on its upper-right side. The
 * vector lives in a file-level cache shared by every IconsRegularSet receiver, since the getter
 * ignores its receiver.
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
 * Holds the built vector; null only before the getter's first call.
 */
private var _voiceSlash: ImageVector? = null

val IconsRegularSet.voiceSlash: ImageVector
    get() {
        // The double bang is required because a mutable top-level var cannot be smart-cast after
        // the null check.
        if (_voiceSlash != null) return _voiceSlash!!
        _voiceSlash = ImageVector.Builder(
            name = "VoiceSlashFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // A group with default arguments adds no transform or clip, so the three paths inside
            // draw at their own coordinates.
            group {
                // Each path call is a separate filled shape. The three shapes are laid out so that
                // none of them overlaps another.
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
                    // Starts the left tip of the band with the same points the microphone icon
                    // uses. It follows the inner curve to (11.8875, 17.005), then stops at the
                    // slash.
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
                        x1 = 12.8133f,
                        y1 = 17.0223f,
                        x2 = 13.7214f,
                        y2 = 16.8253f,
                        x3 = 14.5449f,
                        y3 = 16.4396f,
                    )
                    // This step runs along the slash's lower edge. The slope is about 0.947, which
                    // equals the slash's own slope: (20.35 − 3.65) / (21.58 − 3.95).
                    lineTo(
                        x = 12.9133f,
                        y = 14.8944f,
                    )
                    // From here the outline follows the lower-left part of the capsule. These
                    // points match the capsule bottom in the microphone icon, for example (12.1,
                    // 14.9988).
                    curveTo(
                        x1 = 12.6484f,
                        y1 = 14.9565f,
                        x2 = 12.376f,
                        y2 = 14.9919f,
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
                    // The capsule's left side stops at y 10.2413, the point where it meets the
                    // slash's lower edge.
                    verticalLineTo(
                        y = 10.2413f,
                    )
                    // The slash is a 2 unit wide band. Its corners (3.946, 3.6475) and (2.5708,
                    // 5.0996) are 2.0 apart. It runs from the top left to (21.5828, 20.3503) at
                    // the bottom right.
                    lineTo(
                        x = 2.5708f,
                        y = 5.0996f,
                    )
                    lineTo(
                        x = 3.946f,
                        y = 3.6475f,
                    )
                    lineTo(
                        x = 21.5828f,
                        y = 20.3503f,
                    )
                    lineTo(
                        x = 20.2075f,
                        y = 21.8024f,
                    )
                    // Back on the slash's lower edge, the outline leaves the bar at (16.0725,
                    // 17.8864) and curves to the stem top at (13.001, 18.938).
                    lineTo(
                        x = 16.0725f,
                        y = 17.8864f,
                    )
                    curveTo(
                        x1 = 15.1387f,
                        y1 = 18.4387f,
                        x2 = 14.0948f,
                        y2 = 18.7999f,
                        x3 = 13.001f,
                        y3 = 18.938f,
                    )
                    // From here the stem and the band's outer left curve are the same as in the
                    // microphone icon, closing at (6, 11).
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
                }
                // Upper-right end of the band. Its cut edge from (18.8972, 15.0535) to (17.3953,
                // 13.6311) is parallel to the slash and lies 2 units beyond the slash's upper
                // edge. That leaves a gap the same width as the slash.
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
                    moveTo(
                        x = 18.8972f,
                        y = 15.0535f,
                    )
                    lineTo(
                        x = 17.3953f,
                        y = 13.6311f,
                    )
                    // Joins the band's inner curve at (17.996, 11.225), the same point the
                    // microphone icon uses, and then runs across the tip to x 20.
                    curveTo(
                        x1 = 17.7575f,
                        y1 = 12.8866f,
                        x2 = 17.9652f,
                        y2 = 12.0681f,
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
                        y1 = 12.4344f,
                        x2 = 19.6147f,
                        y2 = 13.8326f,
                        x3 = 18.8972f,
                        y3 = 15.0535f,
                    )
                    close()
                }
                // Upper part of the capsule. Its straight cut edge from (8.1589, 4.8838) to
                // (15.8312, 12.1499) runs parallel to the slash, also 2 units past its upper edge.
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
                    moveTo(
                        x = 8.1589f,
                        y = 4.8838f,
                    )
                    lineTo(
                        x = 15.8312f,
                        y = 12.1499f,
                    )
                    curveTo(
                        x1 = 15.9422f,
                        y1 = 11.7801f,
                        x2 = 16f,
                        y2 = 11.393f,
                        x3 = 16f,
                        y3 = 11f,
                    )
                    // This capsule piece sits one unit lower than the capsule in the microphone
                    // icon. Its side stops at y 6 instead of 5, and the top reaches y 2 instead of
                    // 1, as the points (15.995, 5.8) and (12, 2) show.
                    verticalLineTo(
                        y = 6f,
                    )
                    lineTo(
                        x = 15.995f,
                        y = 5.8f,
                    )
                    curveTo(
                        x1 = 15.9437f,
                        y1 = 4.775f,
                        x2 = 15.5004f,
                        y2 = 3.809f,
                        x3 = 14.7568f,
                        y3 = 3.1017f,
                    )
                    curveTo(
                        x1 = 14.0132f,
                        y1 = 2.3944f,
                        x2 = 13.0262f,
                        y2 = 2f,
                        x3 = 12f,
                        y3 = 2f,
                    )
                    curveTo(
                        x1 = 10.9391f,
                        y1 = 2f,
                        x2 = 9.9217f,
                        y2 = 2.4214f,
                        x3 = 9.1716f,
                        y3 = 3.1716f,
                    )
                    // The final curve brings the capsule's top-left arc down to the cut edge at
                    // (8.1589, 4.8838), the start of this path.
                    curveTo(
                        x1 = 8.6909f,
                        y1 = 3.6522f,
                        x2 = 8.3452f,
                        y2 = 4.2426f,
                        x3 = 8.1589f,
                        y3 = 4.8838f,
                    )
                    close()
                }
            }
        }.build()
        // The assignment above always runs before this line when the cache was empty, so the value
        // read here is never null.
        return _voiceSlash!!
    }
