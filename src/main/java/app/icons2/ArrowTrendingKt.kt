/*
 * Builds a 24 by 24 icon of a zigzag line rising to the right, ending in an arrowhead at the
 * top-right corner. It caches the result in a file-private variable, so every read after the first
 * returns the same ImageVector. The shape is one filled outline with no stroke, inside a group
 * that has no transform.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Stays null until ArrowTrending is first read. It is private to this file, so it is never shared
 * with the other icons' caches.
 */
private var cachedIcon: ImageVector? = null
public val IconsOutlinedSet.ArrowTrending: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The viewport matches the 24 dp default size, so one path unit draws as 1 dp at that
        // size.
        cachedIcon = ImageVector.Builder(
            name = "ArrowTrending",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            group {
                // With stroke set to null, the alpha, width, cap, join and miter settings below
                // draw nothing; only the black fill shows.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(16.0f, 6.0f)
                    lineTo(18.29f, 8.29f)
                    lineTo(13.41f, 13.17f)
                    lineTo(9.41f, 9.17f)
                    // The zigzag is a band 2 units thick. This edge lies on x + y = 18.59, the
                    // return edge from (3.41, 18) to (9.41, 12) lies on x + y = 21.41, and 2.83 /
                    // √2 ≈ 2.
                    lineTo(2.0f, 16.59f)
                    lineTo(3.41f, 18.0f)
                    lineTo(9.41f, 12.0f)
                    lineTo(13.41f, 16.0f)
                    lineTo(19.71f, 9.71f)
                    lineTo(22.0f, 12.0f)
                    // The corner at (22, 6), with legs to (22, 12) and (16, 6), forms the
                    // arrowhead.
                    verticalLineTo(6.0f)
                    horizontalLineTo(16.0f)
                    close()
                }
            }
        }.build()

        return cachedIcon!!
    }
