/*
 * Provides a right-pointing chevron as a 24×24 vector on IconsOutlinedSet. The getter builds it on
 * its first read and caches it in a file-private field for later reads. autoMirror lets Compose
 * flip the image horizontally in right-to-left layouts.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

val IconsOutlinedSet.chevronRight: ImageVector
    get() {
        if (_chevronRight != null) {
            return _chevronRight!!
        }
        _chevronRight = Builder(
            name = "Arrow-right", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
            autoMirror = true
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                // Outlines a bent bar whose outer tip is at (14.91, 12) and whose inner notch is
                // at (12.09, 12). Arm ends such as (8.55, 8.46) and (9.96, 7.05) differ by 1.41 on
                // each axis, which makes the bar about 2 units thick.
                moveTo(8.5502f, 15.5355f)
                lineTo(12.0851f, 12.0007f)
                lineTo(8.5502f, 8.4644f)
                lineTo(9.9644f, 7.0502f)
                lineTo(14.9142f, 12.0f)
                lineTo(9.9644f, 16.9497f)
                lineTo(8.5502f, 15.5355f)
                close()
            }
        }.build()
        return _chevronRight!!
    }

private var _chevronRight: ImageVector? = null
