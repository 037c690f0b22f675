/*
 * Builds and caches a 24 by 24 upward chevron drawn as a single filled outline. The first read of
 * ChevronUp runs the builder, and every later read returns the stored ImageVector.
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

/**
 * Null until the first read, and private to this file.
 */
private var cachedIcon: ImageVector? = null
public val IconsOutlinedSet.ChevronUp: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Arrow-up",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Even-odd and non-zero fill give the same result here, because the outline is one
            // closed loop that never crosses itself.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(15.4853f, 15.364f)
                lineTo(11.9505f, 11.8291f)
                lineTo(8.4142f, 15.364f)
                lineTo(7.0f, 13.9497f)
                // The apex is at y = 9, the smallest y in the outline, and viewport y grows
                // downward, so the chevron points up. Each arm is offset 1.414 units on both axes,
                // about 2 units measured across the arm.
                lineTo(11.9497f, 9.0f)
                lineTo(16.8995f, 13.9497f)
                lineTo(15.4853f, 15.364f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
