/*
 * Builds, on the first read of this IconsOutlinedSet extension, a 24 by 24 dp black image and
 * keeps it in a file-private variable that later reads return unchanged. The image is a ring with
 * a vertical bar and a square dot inside it. One unstroked path inside a neutral group carries
 * four closed subpaths. Nonzero filling, together with the direction each subpath is drawn, makes
 * the ring, bar and dot solid and leaves the rest empty.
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

private var cachedCircledError: ImageVector? = null

val IconsOutlinedSet.CircledError: ImageVector
    get() {
        // Once the image has been built, each read returns the cached instance.
        if (cachedCircledError != null) return cachedCircledError!!
        // The builder name is "Error-circle" rather than the property name. The 24 unit viewport
        // matches the 24 dp size.
        cachedCircledError = ImageVector.Builder(
            name = "Error-circle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group(
                name = "",
                pivotX = 0.000f,
                pivotY = 0.000f,
                rotate = 0.000f,
                scaleX = 1.000f,
                scaleY = 1.000f
            ) {
                // NonZero: the outer circle is wound opposite to the inner one, so the 2 unit ring
                // between them fills and the space inside it cancels to zero. The bar and dot are
                // wound like the inner circle, so their winding adds to nonzero and they fill.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.000f,
                    pathFillType = PathFillType.NonZero,
                    stroke = null,
                    strokeAlpha = 1.000f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.000f,
                    strokeLineWidth = 0.000f
                ) {
                    // Dot: a 2 by 2 square from (11, 15) to (13, 17).
                    moveTo(11.000f, 15.000f)
                    horizontalLineTo(13.000f)
                    verticalLineTo(17.000f)
                    horizontalLineTo(11.000f)
                    verticalLineTo(15.000f)
                    close()
                    // Bar: a 2 by 6 rectangle from (11, 7) to (13, 13), which leaves a 2 unit gap
                    // above the dot.
                    moveTo(11.000f, 7.000f)
                    horizontalLineTo(13.000f)
                    verticalLineTo(13.000f)
                    horizontalLineTo(11.000f)
                    verticalLineTo(7.000f)
                    close()
                    // Outer circle of radius 10 about (12, 12), drawn as four cubic quarter arcs.
                    // The control offset 5.52 (12 - 6.48) is 0.552 times the radius, the usual
                    // factor for approximating a quarter circle.
                    moveTo(12.000f, 2.000f)
                    curveTo(6.480f, 2.000f, 2.000f, 6.480f, 2.000f, 12.000f)
                    curveTo(2.000f, 17.520f, 6.480f, 22.000f, 12.000f, 22.000f)
                    curveTo(17.520f, 22.000f, 22.000f, 17.520f, 22.000f, 12.000f)
                    curveTo(22.000f, 6.480f, 17.520f, 2.000f, 12.000f, 2.000f)
                    close()
                    // Inner circle of radius 8, traced in the opposite direction: 16.41 - 12 =
                    // 4.41, about 0.552 × 8.
                    moveTo(12.000f, 20.000f)
                    curveTo(7.590f, 20.000f, 4.000f, 16.410f, 4.000f, 12.000f)
                    curveTo(4.000f, 7.590f, 7.590f, 4.000f, 12.000f, 4.000f)
                    curveTo(16.410f, 4.000f, 20.000f, 7.590f, 20.000f, 12.000f)
                    curveTo(20.000f, 16.410f, 16.410f, 20.000f, 12.000f, 20.000f)
                    close()
                }
            }
        }.build()

        // The assignment above makes the cache non-null, so this returns the new instance.
        return cachedCircledError!!
    }
