/*
 * Builds a 24 by 24 dp black image on the first read of this IconsOutlinedSet extension, keeps it
 * in a file-private variable, and returns it unchanged on every later read. The image shows two
 * concentric arc bands above an outlined teardrop pin with a solid round dot inside. One unstroked
 * path inside a neutral group holds five closed subpaths. Nonzero filling and the direction each
 * one is drawn decide which areas are filled.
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
 * Null until the getter's first run, after which it holds the single built image.
 */
private var cachedShareLocation: ImageVector? = null

val IconsOutlinedSet.ShareLocation: ImageVector
    get() {
        // Every read after the first returns the stored instance.
        if (cachedShareLocation != null) return cachedShareLocation!!
        // The viewport matches the 24 dp default size, so coordinates map one to one.
        cachedShareLocation = ImageVector.Builder(
            name = "ShareLocation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Neutral group: no rotation, unit scale, origin pivot.
            group(
                name = "",
                pivotX = 0.000f,
                pivotY = 0.000f,
                rotate = 0.000f,
                scaleX = 1.000f,
                scaleY = 1.000f
            ) {
                // NonZero: the two pin outlines are wound in opposite directions, so only the band
                // between them fills. The small circle is wound the same way as the outer pin
                // outline, so inside the inner outline its winding totals one and it fills as a
                // solid dot.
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
                    // Lower arc band between radius 5 and 7 about (12, 11). (12, 4) lies 7 above
                    // that centre, and (16.95, 6.05) is 4.95 = 7 / √2 off on each axis, so the
                    // band spans 45 degrees either side of vertical. Its straight ends point back
                    // toward the centre.
                    moveTo(12.000f, 4.000f)
                    curveTo(13.930f, 4.000f, 15.680f, 4.780f, 16.950f, 6.050f)
                    lineTo(15.54f, 7.46f)
                    curveTo(14.630f, 6.560f, 13.380f, 6.000f, 12.000f, 6.000f)
                    curveTo(10.62f, 6.000f, 9.370f, 6.560f, 8.460f, 7.46f)
                    lineTo(7.050f, 6.05f)
                    curveTo(8.320f, 4.780f, 10.07f, 4.000f, 12.000f, 4.000f)
                    close()
                    // Upper arc band with the same centre, (12, 11), and radii 9 and 11. For
                    // example, (12.01, 0) lies 11 above the centre and (18.37, 4.64) is about 9 /
                    // √2 off on each axis.
                    moveTo(19.78f, 3.23f)
                    lineTo(18.37f, 4.64f)
                    curveTo(16.74f, 3.01f, 14.49f, 2.000f, 12.010f, 2.000f)
                    curveTo(9.530f, 2.000f, 7.270f, 3.010f, 5.64f, 4.63f)
                    lineTo(4.220f, 3.22f)
                    curveTo(6.220f, 1.230f, 8.970f, 0.000f, 12.010f, 0.000f)
                    curveTo(15.05f, 0.000f, 17.79f, 1.230f, 19.78f, 3.23f)
                    close()
                    // Inner pin outline: top at (12, 11), widest at x 8 and 16 near y 15.15, tip
                    // at (12, 21.32).
                    moveTo(12.000f, 11.000f)
                    curveTo(13.940f, 11.000f, 16.000f, 12.450f, 16.000f, 15.15f)
                    curveTo(16.000f, 16.09f, 15.450f, 18.08f, 12.000f, 21.32f)
                    curveTo(8.550f, 18.08f, 8.000f, 16.09f, 8.000f, 15.15f)
                    curveTo(8.000f, 12.45f, 10.060f, 11.000f, 12.000f, 11.000f)
                    close()
                    // Outer pin outline: 2 units outside the inner one at the top and sides (y 9,
                    // x 6 and 18), with its tip at the viewport bottom, y 24.
                    moveTo(12.000f, 9.000f)
                    curveTo(8.850f, 9.000f, 6.000f, 11.410f, 6.000f, 15.15f)
                    curveTo(6.000f, 17.64f, 8.000f, 20.59f, 12.000f, 24.000f)
                    curveTo(16.000f, 20.59f, 18.000f, 17.64f, 18.000f, 15.15f)
                    curveTo(18.000f, 11.41f, 15.150f, 9.000f, 12.000f, 9.000f)
                    close()
                    // Dot: a circle of radius 1.5 about (12, 15), drawn as four cubics with
                    // control offset 0.83, about 0.552 × 1.5.
                    moveTo(13.500f, 15.000f)
                    curveTo(13.500f, 14.170f, 12.830f, 13.500f, 12.000f, 13.500f)
                    curveTo(11.170f, 13.500f, 10.500f, 14.170f, 10.500f, 15.000f)
                    curveTo(10.500f, 15.830f, 11.170f, 16.500f, 12.000f, 16.500f)
                    curveTo(12.830f, 16.500f, 13.500f, 15.830f, 13.500f, 15.000f)
                    close()
                }
            }
        }.build()

        // Returns the instance just assigned, which is non-null here.
        return cachedShareLocation!!
    }
