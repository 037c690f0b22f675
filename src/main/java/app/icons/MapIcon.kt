/*
 * Builds the IconsRegularSet.Map image on first read and caches it in a file-private variable, so
 * later reads skip the path construction. One black path inside a group draws an outer outline
 * spanning x 3 to 21 and y 3 to 21. Inside it, a band from x 9 to 15 is left unfilled by winding
 * direction.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var cache: ImageVector? = null

val IconsRegularSet.Map: ImageVector
    get() {
        if (cache != null) {
            return cache!!
        }

        val builder = ImageVector.Builder(
            name = "MapFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )

        // A group with no arguments applies no transform, so the path draws directly in viewport
        // units.
        builder.group() {
            path(
                fill = SolidColor(Color(0xFF000000))
            ) {
                // The top edge zigzags from (20.5, 3) through (15, 5.1) and (9, 3). The bottom
                // edge repeats the pattern from y 18.9 to 21.
                moveTo(20.5f, 3f)
                lineTo(20.34f, 3.03f)
                lineTo(15f, 5.1f)
                lineTo(9f, 3f)
                lineTo(3.36f, 4.9f)
                curveTo(3.15f, 4.97f, 3f, 5.15f, 3f, 5.38f)
                verticalLineTo(20.5f)
                curveTo(3f, 20.78f, 3.22f, 21f, 3.5f, 21f)
                lineTo(3.66f, 20.97f)
                lineTo(9f, 18.9f)
                lineTo(15f, 21f)
                lineTo(20.64f, 19.1f)
                curveTo(20.85f, 19.03f, 21f, 18.85f, 21f, 18.62f)
                verticalLineTo(3.5f)
                curveTo(21f, 3.22f, 20.78f, 3f, 20.5f, 3f)
                close()
                // This band runs opposite to the outer outline: it is clockwise on screen while
                // the outline is counter-clockwise. Under the default NonZero rule the winding
                // counts cancel, so the band is not filled.
                moveTo(15f, 19f)
                lineTo(9f, 16.89f)
                verticalLineTo(5f)
                lineTo(15f, 7.11f)
                verticalLineTo(19f)
                close()
            }
        }

        // Stored so every later read returns this same instance.
        cache = builder.build()
        return cache!!
    }
