/*
 * Lazily builds and caches a 24 by 24 icon on IconsOutlinedSet. The getter returns the
 * file-private field when it is set; otherwise it builds, stores and returns the ImageVector.
 * Unlike the other icons here, the path is added straight to the builder's root without a group.
 * It holds three closed subpaths filled with the even-odd rule, and the second and third lie
 * inside the first, so they are drawn as holes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

val IconsOutlinedSet.Notif: ImageVector
    get() {
        // Cache hit; only this getter assigns the field, so the !! holds once the check passes.
        if (_notif != null) return _notif!!
        _notif = ImageVector.Builder(
            name = "Notif",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                // Outer outline: a stem x 11 to 13 from y 1, widening to x 6 to 18 by y 9 and to x
                // 4 to 20 for y 15 to 19. Below that hangs a rounded lobe whose lowest point is
                // (12, 21).
                moveTo(13.0f, 1.0f)
                lineTo(13.0008f, 3.0831f)
                curveTo(15.8381f, 3.5595f, 18.0f, 6.0273f, 18.0f, 9.0f)
                lineTo(18.0009f, 12.171f)
                curveTo(19.1074f, 12.5625f, 19.9157f, 13.5848f, 19.9938f, 14.8056f)
                lineTo(20.0f, 15.0f)
                verticalLineTo(19.0f)
                lineTo(14.8286f, 19.0012f)
                curveTo(14.7014f, 19.3608f, 14.506f, 19.6938f, 14.2515f, 19.9826f)
                curveTo(13.6862f, 20.6242f, 12.8723f, 21.0f, 12.0f, 21.0f)
                curveTo(11.1269f, 21.0f, 10.3124f, 20.6236f, 9.7471f, 19.981f)
                curveTo(9.4933f, 19.6926f, 9.2984f, 19.3602f, 9.1714f, 19.0013f)
                lineTo(4.0f, 19.0f)
                verticalLineTo(15.0f)
                curveTo(4.0f, 13.6937f, 4.8348f, 12.5825f, 6.0001f, 12.1707f)
                lineTo(6.0f, 9.0f)
                curveTo(6.0f, 6.0269f, 8.1624f, 3.5589f, 11.0002f, 3.0829f)
                lineTo(11.0f, 1.0f)
                horizontalLineTo(13.0f)
                close()
                // Hole x 6 to 18, y 14 to 17, rounded at the top corners. Its right edge at x 18
                // leaves a 2-unit rim to the outer edge at x 20.
                moveTo(17.0f, 14.0f)
                horizontalLineTo(7.0f)
                curveTo(6.4872f, 14.0f, 6.0645f, 14.386f, 6.0067f, 14.8834f)
                lineTo(6.0f, 15.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(15.0f)
                curveTo(18.0f, 14.5266f, 17.6711f, 14.1301f, 17.2293f, 14.0264f)
                lineTo(17.1166f, 14.0067f)
                lineTo(17.0f, 14.0f)
                close()
                // Hole x 8 to 16, y 5 to 12, arched on top; the band from y 12 to y 14 between the
                // two holes stays filled.
                moveTo(12.0f, 5.0f)
                curveTo(9.8578f, 5.0f, 8.1089f, 6.684f, 8.0049f, 8.8004f)
                lineTo(8.0f, 9.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(9.0f)
                curveTo(16.0f, 6.8578f, 14.316f, 5.1089f, 12.1996f, 5.0049f)
                lineTo(12.0f, 5.0f)
                close()
            }
        }.build()
        return _notif!!
    }

/**
 * Cache for the getter; null until first built and written nowhere else.
 */
private var _notif: ImageVector? = null
