/*
 * Returns a cached 24-unit vector of three filled horizontal bars, running the builder only while
 * the file-private cache is still null.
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

public val IconsOutlinedSet.Menu: ImageVector
    get() {
        val current = _menu
        if (current != null) return current

        return ImageVector.Builder(
            name = "Menu",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path is added straight to the builder without a group. All three bars span x
            // 4..20 and are 2 units tall, at y 16..18, 11..13 and 6..8.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(4f, 18f)
                horizontalLineTo(20f)
                verticalLineTo(16f)
                horizontalLineTo(4f)
                verticalLineTo(18f)
                close()

                moveTo(4f, 13f)
                horizontalLineTo(20f)
                verticalLineTo(11f)
                horizontalLineTo(4f)
                verticalLineTo(13f)
                close()

                // This bar is traced in the reverse corner order from the other two. With EvenOdd
                // fill and no overlap between bars, direction has no effect and all three bars
                // fill.
                moveTo(4f, 6f)
                verticalLineTo(8f)
                horizontalLineTo(20f)
                verticalLineTo(6f)
                horizontalLineTo(4f)
                close()
            }
        }.build().also { _menu = it }
    }

/**
 * Holds the vector after its first build. Since the getter ignores its receiver, every
 * IconsOutlinedSet receiver shares this one value.
 */
private var _menu: ImageVector? = null
