/*
 * Exposes a left-pointing chevron as a 24×24 ImageVector on IconsOutlinedSet. The getter builds it
 * on first read, keeps it in the file-private _chevronLeft and returns that same instance
 * afterwards.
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

public val IconsOutlinedSet.chevronLeft: ImageVector
    get() {
        // Later reads return the cached vector instead of rebuilding the path.
        if (_chevronLeft != null) {
            return _chevronLeft!!
        }
        _chevronLeft = Builder(name = "Arrow-left", defaultWidth = 24.0.dp, defaultHeight
                = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The tip is at (7.55, 12) and the arms end at (12.5, 7.05) and (12.5, 16.95); the
                // 1.414 step on each axis gives arms 2 units thick.
                moveTo(13.9142f, 8.4644f)
                lineTo(10.3794f, 11.9993f)
                lineTo(13.9142f, 15.5355f)
                lineTo(12.5f, 16.9497f)
                lineTo(7.5502f, 12.0f)
                lineTo(12.5f, 7.0502f)
                lineTo(13.9142f, 8.4644f)
                close()
            }
        }
        .build()
        return _chevronLeft!!
    }

private var _chevronLeft: ImageVector? = null
