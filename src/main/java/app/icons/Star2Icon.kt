/*
 * Builds IconsRegularSet.Star2 on first read and caches it so later reads return the same
 * ImageVector. One black NonZero path in a group draws a disc of radius 10 centred near (12, 12).
 * Inside the disc is a five-tipped star outline. The star winds opposite to the disc, so it
 * appears as an empty cutout.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * File-private cache, null until the first read.
 */
private var cache: ImageVector? = null

val IconsRegularSet.Star2: ImageVector
    get() {
        if (cache != null) {
            return cache!!
        }

        val builder = ImageVector.Builder(
            name = "Star2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )

        builder.group() {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                // Four cubic arcs through (2, 12), (11.99, 22), (22, 12) and (11.99, 2) run
                // counter-clockwise on screen.
                moveTo(11.99f, 2f)
                curveTo(6.47f, 2f, 2f, 6.48f, 2f, 12f)
                curveTo(2f, 17.52f, 6.47f, 22f, 11.99f, 22f)
                curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                curveTo(22f, 6.48f, 17.52f, 2f, 11.99f, 2f)
                close()

                // The star is traced from the bottom-right tip to the bottom-left, left, top and
                // right tips. This is clockwise on screen, so under NonZero its interior has
                // winding zero and stays unfilled.
                moveTo(15.22f, 17.39f)
                lineTo(12f, 15.45f)
                lineTo(8.78f, 17.39f)
                curveTo(8.4f, 17.62f,
                    7.93f, 17.28f, 8.03f, 16.85f)
                lineTo(8.88f,
                    13.19f)
                lineTo(6.05f, 10.74f)
                curveTo(5.72f, 10.45f, 5.9f, 9.9f, 6.34f, 9.86f)
                lineTo(10.08f,
                    9.54f)
                lineTo(11.54f, 6.09f)
                // Each tip is a short curve rather than a sharp corner. Here the top tip bends
                // from (11.54, 6.09) to (12.46, 6.09) with its peak near y 5.8.
                curveTo(11.71f, 5.68f, 12.29f, 5.68f, 12.46f, 6.09f)
                lineTo(13.92f,
                    9.53f)
                lineTo(17.66f, 9.85f)
                curveTo(18.1f, 9.89f, 18.28f, 10.44f, 17.94f, 10.73f)
                lineTo(15.11f,
                    13.18f)
                lineTo(15.96f, 16.85f)
                curveTo(16.06f, 17.28f, 15.6f, 17.62f,
                    15.22f, 17.39f)
                close()
            }
        }

        // Cached before returning, so the next read takes the early return above.
        cache = builder.build()
        return cache!!
    }
