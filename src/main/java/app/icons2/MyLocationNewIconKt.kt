/*
 * Creates a 24 by 24 dp black image the first time this IconsOutlinedSet property is read, caches
 * it in a file-private variable, and hands back that instance on every later read. One unstroked
 * path inside a neutral group holds four closed contours around (12, 12). The first is a radius 8
 * ring outline with four 2 unit arms that reach the viewport edges. The others are circles of
 * radius 6, 3 and 1. Even-odd filling turns these nested contours into alternating filled and
 * empty bands.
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
 * Stays null until the getter builds the image, and is used only by that getter.
 */
private var cachedMyLocationNew: ImageVector? = null

val IconsOutlinedSet.MyLocationNew: ImageVector
    get() {
        // After the first build, every read skips construction and returns the stored instance.
        if (cachedMyLocationNew != null) return cachedMyLocationNew!!
        // The viewport and default size are both 24, so path units equal dp at default size.
        cachedMyLocationNew = ImageVector.Builder(
            name = "MyLocationNew",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Identity transform: no rotation, unit scale, pivot at the origin; it only wraps the
            // path.
            group(
                name = "",
                pivotX = 0.000f,
                pivotY = 0.000f,
                rotate = 0.000f,
                scaleX = 1.000f,
                scaleY = 1.000f
            ) {
                // EvenOdd fills a point that lies inside an odd number of contours. Counting
                // outward from the centre: within radius 1 a point is inside 4 contours (empty);
                // from 1 to 3, inside 3 (filled); from 3 to 6, inside 2 (empty); from 6 to the
                // outer edge and along the arms, inside 1 (filled).
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.000f,
                    pathFillType = PathFillType.EvenOdd,
                    stroke = null,
                    strokeAlpha = 1.000f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.000f,
                    strokeLineWidth = 0.000f
                ) {
                    // The arc between the arms has radius 8. At x = 13 the circle meets y = 12 -
                    // √(64 - 1) ≈ 4.062, and its 45 degree point (17.657, 6.343) lies 8 / √2 ≈
                    // 5.657 from the centre on each axis. Each quarter between two arms uses two
                    // cubics.
                    moveTo(13.000f, 2.000f)
                    lineTo(13.001f, 4.062f)
                    curveTo(14.7632f, 4.2848f, 16.4013f, 5.0874f, 17.6572f, 6.3435f)
                    curveTo(18.9131f, 7.5996f, 19.7155f, 9.2378f, 19.938f, 11.000f)
                    // Right arm: it runs out to x 22 between y 11 and 13, then comes back to the
                    // arc at (19.938, 13.001). The other three arms follow the same pattern.
                    horizontalLineTo(22.000f)
                    verticalLineTo(13.000f)
                    lineTo(19.938f, 13.001f)
                    curveTo(19.7153f, 14.7631f, 18.9128f, 16.401f, 17.6569f, 17.6569f)
                    curveTo(16.401f, 18.9128f, 14.7631f, 19.7153f, 13.001f, 19.938f)
                    lineTo(13.000f, 22.000f)
                    horizontalLineTo(11.000f)
                    verticalLineTo(19.938f)
                    curveTo(9.2378f, 19.7155f, 7.5996f, 18.9131f, 6.3435f, 17.6572f)
                    curveTo(5.0874f, 16.4013f, 4.2848f, 14.7632f, 4.062f, 13.001f)
                    lineTo(2.000f, 13.000f)
                    verticalLineTo(11.000f)
                    horizontalLineTo(4.062f)
                    curveTo(4.2846f, 9.2376f, 5.0871f, 7.5993f, 6.3432f, 6.3432f)
                    curveTo(7.5993f, 5.0871f, 9.2376f, 4.2846f, 11.000f, 4.062f)
                    verticalLineTo(2.000f)
                    horizontalLineTo(13.000f)
                    close()
                    // Circle of radius 6, drawn as eight cubics of 45 degrees each. The control
                    // offset 1.5913 equals 6 × 4/3 × tan(11.25°), and the diagonal points sit at
                    // 12 ± 4.2426, which is 6 / √2.
                    moveTo(12.000f, 6.000f)
                    curveTo(10.4087f, 6.000f, 8.8826f, 6.6321f, 7.7574f, 7.7574f)
                    curveTo(6.6321f, 8.8826f, 6.000f, 10.4087f, 6.000f, 12.000f)
                    curveTo(6.000f, 13.5913f, 6.6321f, 15.1174f, 7.7574f, 16.2426f)
                    curveTo(8.8826f, 17.3679f, 10.4087f, 18.000f, 12.000f, 18.000f)
                    curveTo(13.5913f, 18.000f, 15.1174f, 17.3679f, 16.2426f, 16.2426f)
                    curveTo(17.3679f, 15.1174f, 18.000f, 13.5913f, 18.000f, 12.000f)
                    curveTo(18.000f, 10.4087f, 17.3679f, 8.8826f, 16.2426f, 7.7574f)
                    curveTo(15.1174f, 6.6321f, 13.5913f, 6.000f, 12.000f, 6.000f)
                    close()
                    // Circle of radius 3, built the same way: 12.7956 - 12 = 0.7956 = 3 × 0.2652,
                    // and 14.1213 - 12 = 2.1213 = 3 / √2.
                    moveTo(12.000f, 9.000f)
                    curveTo(12.7956f, 9.000f, 13.5587f, 9.3161f, 14.1213f, 9.8787f)
                    curveTo(14.6839f, 10.4413f, 15.000f, 11.2044f, 15.000f, 12.000f)
                    curveTo(15.000f, 12.7956f, 14.6839f, 13.5587f, 14.1213f, 14.1213f)
                    curveTo(13.5587f, 14.6839f, 12.7956f, 15.000f, 12.000f, 15.000f)
                    curveTo(11.2044f, 15.000f, 10.4413f, 14.6839f, 9.8787f, 14.1213f)
                    curveTo(9.3161f, 13.5587f, 9.000f, 12.7956f, 9.000f, 12.000f)
                    curveTo(9.000f, 11.2044f, 9.3161f, 10.4413f, 9.8787f, 9.8787f)
                    curveTo(10.4413f, 9.3161f, 11.2044f, 9.000f, 12.000f, 9.000f)
                    close()
                    // Circle of radius 1 with offsets 0.2652 and 0.7071. It is the fourth nesting
                    // level, so it leaves a small empty centre.
                    moveTo(12.000f, 11.000f)
                    curveTo(11.7348f, 11.000f, 11.4804f, 11.1054f, 11.2929f, 11.2929f)
                    curveTo(11.1054f, 11.4804f, 11.000f, 11.7348f, 11.000f, 12.000f)
                    curveTo(11.000f, 12.2652f, 11.1054f, 12.5196f, 11.2929f, 12.7071f)
                    curveTo(11.4804f, 12.8946f, 11.7348f, 13.000f, 12.000f, 13.000f)
                    curveTo(12.2652f, 13.000f, 12.5196f, 12.8946f, 12.7071f, 12.7071f)
                    curveTo(12.8946f, 12.5196f, 13.000f, 12.2652f, 13.000f, 12.000f)
                    curveTo(13.000f, 11.7348f, 12.8946f, 11.4804f, 12.7071f, 11.2929f)
                    curveTo(12.5196f, 11.1054f, 12.2652f, 11.000f, 12.000f, 11.000f)
                    close()
                }
            }
        }.build()

        // The cache is non-null after the assignment, so this returns the built image.
        return cachedMyLocationNew!!
    }
