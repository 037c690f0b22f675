/*
 * Provides a 24×24 diagonal arrow as an extension property on IconsOutlinedSet. The getter builds
 * the image on its first read, stores it in the file-private field below, and returns that same
 * object on later reads.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

val IconsOutlinedSet.arrowDeposit: ImageVector
    get() {
        // Only this getter assigns the field, so once the field is non-null the builder below is
        // skipped.
        if (_arrowDeposit != null) {
            return _arrowDeposit!!
        }
        _arrowDeposit = Builder(
            name = "Arrow deposit24px",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Companion.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Traces one closed contour. The head's arms are 2-unit bands along y = 6 to 8
                    // and x = 16 to 18 that meet at (18, 6). The shaft ends at (6, 16.59) and
                    // (7.41, 18), which differ by 1.41 on each axis, so the shaft is also 2 units
                    // wide.
                    moveTo(8.0f, 6.0f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(14.59f)
                    lineTo(6.0f, 16.59f)
                    lineTo(7.41f, 18.0f)
                    lineTo(16.0f, 9.41f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(8.0f)
                    close()
                }
            }
        }.build()
        return _arrowDeposit!!
    }

private var _arrowDeposit: ImageVector? = null
