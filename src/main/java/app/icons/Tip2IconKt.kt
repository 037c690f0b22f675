/*
 * Supplies an ImageVector as an extension property on IconsRegularSet: a single even-odd filled
 * path inside a group on a 24 by 24 viewport, holding a rounded rectangle and four circles. The
 * getter builds the vector on first read, keeps it in a file-private variable, and hands back that
 * same instance afterwards, so repeated reads never rebuild it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

// Built on first access, then reused.
private var tip2Cache: ImageVector? = null

val IconsRegularSet.Tip2: ImageVector
    get() {
        // The var is copied to a local so the null check can narrow its type. A non-null value
        // skips all of the path building below.
        val cached = tip2Cache
        if (cached != null) return cached
        val built = ImageVector.Builder(
            name = "Tip2Fill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group has empty clip data and no rotation, scale or translation, so it applies
            // no clip and no transform, and the path draws exactly at its coordinates.
            group(name = "", clipPathData = EmptyPath) {
                // All five subpaths share one even-odd fill, so nesting decides what is painted.
                // The rectangle is covered once and is painted, and the large circle inside it is
                // covered twice and becomes a hole. The small centre circle is covered three times
                // and is painted again, while the two side dots are covered twice and become
                // holes.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer contour is a rectangle from x 2 to 22 and y 6 to 18. Each corner
                    // is rounded by two cubic curves spanning 1.3 units, for example from (20.7,
                    // 6) through about (21.57, 6.33) to (22, 7.3).
                    moveTo(20.7f, 6.0f)
                    curveTo(21.0217f, 6.0f, 21.3320f, 6.1194f, 21.5708f, 6.3349f)
                    curveTo(21.8097f, 6.5505f, 21.9601f, 6.8470f, 21.9930f, 7.1670f)
                    lineTo(22.0f, 7.3f)
                    verticalLineTo(16.7f)
                    curveTo(22.0f, 17.0217f, 21.8806f, 17.3320f, 21.6651f, 17.5708f)
                    curveTo(21.4495f, 17.8097f, 21.1530f, 17.9601f, 20.8330f, 17.9930f)
                    lineTo(20.7f, 18.0f)
                    horizontalLineTo(3.3f)
                    curveTo(2.9783f, 18.0f, 2.6680f, 17.8806f, 2.4292f, 17.6651f)
                    curveTo(2.1903f, 17.4495f, 2.0399f, 17.1530f, 2.0070f, 16.8330f)
                    lineTo(2.0f, 16.7f)
                    verticalLineTo(7.3f)
                    curveTo(2.0f, 6.9783f, 2.1194f, 6.6680f, 2.3349f, 6.4292f)
                    curveTo(2.5505f, 6.1903f, 2.8470f, 6.0399f, 3.1670f, 6.0070f)
                    lineTo(3.3f, 6.0f)
                    horizontalLineTo(20.7f)
                    close()
                    // This is a circle of radius 2.25 centred at (12, 12), drawn with cubic curves
                    // and starting from its top point (12, 9.75).
                    moveTo(12.0f, 9.75f)
                    curveTo(11.7045f, 9.75f, 11.4119f, 9.8082f, 11.1390f, 9.9213f)
                    curveTo(10.8660f, 10.0343f, 10.6179f, 10.2001f, 10.4090f, 10.4090f)
                    curveTo(10.2001f, 10.6179f, 10.0343f, 10.8660f, 9.9213f, 11.1390f)
                    curveTo(9.8082f, 11.4119f, 9.75f, 11.7045f, 9.75f, 12.0f)
                    curveTo(9.75f, 12.2955f, 9.8082f, 12.5881f, 9.9213f, 12.861f)
                    curveTo(10.0343f, 13.134f, 10.2001f, 13.3821f, 10.409f, 13.591f)
                    curveTo(10.6179f, 13.7999f, 10.866f, 13.9657f, 11.139f, 14.0787f)
                    curveTo(11.4119f, 14.1918f, 11.7045f, 14.25f, 12.0f, 14.25f)
                    curveTo(12.5967f, 14.25f, 13.1690f, 14.0129f, 13.591f, 13.591f)
                    curveTo(14.0129f, 13.1690f, 14.25f, 12.5967f, 14.25f, 12.0f)
                    curveTo(14.25f, 11.4033f, 14.0129f, 10.8310f, 13.591f, 10.4090f)
                    curveTo(13.1690f, 9.9871f, 12.5967f, 9.75f, 12.0f, 9.75f)
                    close()
                    // This is a circle of radius 1 centred at (12, 12). It lies inside the larger
                    // circle, so even-odd filling paints it as a dot within that hole.
                    moveTo(12.0f, 11.0f)
                    curveTo(12.2652f, 11.0f, 12.5196f, 11.1054f, 12.7071f, 11.2929f)
                    curveTo(12.8946f, 11.4804f, 13.0f, 11.7348f, 13.0f, 12.0f)
                    curveTo(13.0f, 12.2652f, 12.8946f, 12.5196f, 12.7071f, 12.7071f)
                    curveTo(12.5196f, 12.8946f, 12.2652f, 13.0f, 12.0f, 13.0f)
                    curveTo(11.7348f, 13.0f, 11.4804f, 12.8946f, 11.2929f, 12.7071f)
                    curveTo(11.1054f, 12.5196f, 11.0f, 12.2652f, 11.0f, 12.0f)
                    curveTo(11.0f, 11.7348f, 11.1054f, 11.4804f, 11.2929f, 11.2929f)
                    curveTo(11.4804f, 11.1054f, 11.7348f, 11.0f, 12.0f, 11.0f)
                    close()
                    // Circles of radius 1 at (17.5, 12) and, next, at (6.5, 12) lie inside the
                    // rectangle only, so each one cuts a round hole.
                    moveTo(17.5f, 11.0f)
                    curveTo(17.2348f, 11.0f, 16.9804f, 11.1054f, 16.7929f, 11.2929f)
                    curveTo(16.6054f, 11.4804f, 16.5f, 11.7348f, 16.5f, 12.0f)
                    curveTo(16.5f, 12.2652f, 16.6054f, 12.5196f, 16.7929f, 12.7071f)
                    curveTo(16.9804f, 12.8946f, 17.2348f, 13.0f, 17.5f, 13.0f)
                    curveTo(17.7652f, 13.0f, 18.0196f, 12.8946f, 18.2071f, 12.7071f)
                    curveTo(18.3946f, 12.5196f, 18.5f, 12.2652f, 18.5f, 12.0f)
                    curveTo(18.5f, 11.7348f, 18.3946f, 11.4804f, 18.2071f, 11.2929f)
                    curveTo(18.0196f, 11.1054f, 17.7652f, 11.0f, 17.5f, 11.0f)
                    close()
                    moveTo(6.5f, 11.0f)
                    curveTo(6.2348f, 11.0f, 5.9804f, 11.1054f, 5.7929f, 11.2929f)
                    curveTo(5.6054f, 11.4804f, 5.5f, 11.7348f, 5.5f, 12.0f)
                    curveTo(5.5f, 12.2652f, 5.6054f, 12.5196f, 5.7929f, 12.7071f)
                    curveTo(5.9804f, 12.8946f, 6.2348f, 13.0f, 6.5f, 13.0f)
                    curveTo(6.7652f, 13.0f, 7.0196f, 12.8946f, 7.2071f, 12.7071f)
                    curveTo(7.3946f, 12.5196f, 7.5f, 12.2652f, 7.5f, 12.0f)
                    curveTo(7.5f, 11.7348f, 7.3946f, 11.4804f, 7.2071f, 11.2929f)
                    curveTo(7.0196f, 11.1054f, 6.7652f, 11.0f, 6.5f, 11.0f)
                    close()
                }
            }
        }.build()
        // The vector is stored before it is returned, so the next read takes the early return
        // above.
        tip2Cache = built
        return built
    }
