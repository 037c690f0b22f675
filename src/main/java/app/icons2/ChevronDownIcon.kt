/*
 * Builds a downward chevron on a 24-unit viewport and caches it in a private file-level field, so
 * the first read of ChevronDown constructs it and later reads return that same ImageVector.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.ChevronDown: ImageVector
    get() {
        if (_chevronDown != null) {
            return _chevronDown!!
        }
        _chevronDown = ImageVector.Builder(
            name = "Arrow-down",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The contour is a V-shaped band with its inner tip at y 12.53 and its outer tip
                // at y 15.36; that 2.83 vertical gap is a band 2 units thick across the 45-degree
                // arms. The contour never crosses itself, so EvenOdd fills it exactly as NonZero
                // would.
                moveTo(8.4142f, 9.0f)
                lineTo(11.949f, 12.5348f)
                lineTo(15.4853f, 9.0f)
                lineTo(16.8995f, 10.4142f)
                lineTo(11.9497f, 15.364f)
                lineTo(7.0f, 10.4142f)
                lineTo(8.4142f, 9.0f)
                close()
            }
        }.build()
        // The !! is needed because Kotlin will not smart-cast a mutable property to non-null, even
        // right after assigning it.
        return _chevronDown!!
    }

@Suppress("ObjectPropertyName")
private var _chevronDown: ImageVector? = null
