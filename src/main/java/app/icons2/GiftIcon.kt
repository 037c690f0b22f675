/*
 * Builds and caches the Gift icon for IconsOutlinedSet. The first read assembles one even-odd
 * filled path, wraps it in an ImageVector and stores it in a file-private field, and later reads
 * return that field directly. The path is an outer silhouette followed by subpaths that each lie
 * inside it, so each of them becomes a hole in the black fill.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until the first read of Gift; private to this file, so it caches only this icon.
 */
private var cachedIcon: ImageVector? = null

val IconsOutlinedSet.Gift: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }

        // The viewport is 25 units wide and 24 high, and the same numbers become the default size
        // in dp, so the icon draws at one unit per dp; the path's x values stay between about 2
        // and 22.
        val width = 25f
        val height = 24f

        // Outer subpath: the lid spans x 2..22 from y 7 to 13, the box below spans x 4..20 down to
        // y 21, and two loops rise above the lid and meet at (12.1372, 5.4114).
        val path1 = PathBuilder().apply {
            moveTo(19.9137f, 3.8146f)
            curveTo(20.4034f, 4.7635f, 20.3238f, 5.9828f, 19.9099f, 7.0006f)
            lineTo(20.0034f, 7.0f)
            curveTo(21.0578f, 7.0f, 21.9216f, 7.8159f, 21.9979f, 8.8508f)
            lineTo(22.0034f, 9.0f)
            verticalLineTo(11.0f)
            curveTo(22.0034f, 12.0544f, 21.1875f, 12.9182f, 20.1527f, 12.9945f)
            lineTo(20.0034f, 13.0f)
            verticalLineTo(19.0f)
            curveTo(20.0034f, 20.0544f, 19.1875f, 20.9182f, 18.1527f, 20.9945f)
            lineTo(18.0034f, 21.0f)
            horizontalLineTo(5.9983f)
            curveTo(4.944f, 21.0f, 4.0802f, 20.1841f, 4.0038f, 19.1493f)
            lineTo(3.9983f, 19.0f)
            verticalLineTo(13.0f)
            curveTo(2.9488f, 13.0f, 2.0852f, 12.1841f, 2.0089f, 11.1493f)
            lineTo(2.0034f, 11.0f)
            verticalLineTo(9.0f)
            curveTo(2.0034f, 7.9457f, 2.8193f, 7.0819f, 3.8542f, 7.0055f)
            lineTo(4.0034f, 7.0f)
            lineTo(4.3632f, 7.0006f)
            curveTo(3.9493f, 5.9828f, 3.8697f, 4.7635f, 4.3594f, 3.8146f)
            curveTo(5.2759f, 2.0387f, 7.0184f, 1.666f, 8.6758f, 2.2275f)
            lineTo(8.8595f, 2.2937f)
            lineTo(8.9175f, 2.3179f)
            curveTo(10.3274f, 2.9606f, 11.4025f, 4.0016f, 12.1372f, 5.4114f)
            curveTo(12.8706f, 4.0016f, 13.9457f, 2.9606f, 15.3555f, 2.3179f)
            lineTo(15.4135f, 2.2937f)
            curveTo(17.1244f, 1.6403f, 18.9632f, 1.9729f, 19.9137f, 3.8146f)
            close()
            // Hole for the box body, 6..18 by 13..19, with its edge detoured up to y 17 between x
            // 11 and 13, so a 2-unit strip below the lid stays filled.
            moveTo(18.0034f, 13.0f)
            lineTo(13.0024f, 12.9998f)
            lineTo(13.0009f, 17.0006f)
            lineTo(11.0009f, 16.9994f)
            lineTo(11.0024f, 12.9998f)
            lineTo(5.9983f, 13.0f)
            verticalLineTo(19.0f)
            horizontalLineTo(18.0034f)
            verticalLineTo(13.0f)
            close()
            // Left and right lid holes, 4..11 and 13..20 by 9..11; the gap between x 11 and 13
            // remains solid.
            moveTo(11.0044f, 8.9998f)
            lineTo(4.0034f, 9.0f)
            verticalLineTo(11.0f)
            lineTo(11.0034f, 10.9998f)
            lineTo(11.0044f, 8.9998f)
            close()
            moveTo(20.0034f, 9.0f)
            lineTo(13.0044f, 8.9998f)
            lineTo(13.0034f, 10.9998f)
            lineTo(20.0034f, 11.0f)
            verticalLineTo(9.0f)
            close()
            // Inner hole of the right loop, closed along y 7 between x 13.61 and 17.64.
            moveTo(16.279f, 4.1084f)
            lineTo(16.1527f, 4.153f)
            lineTo(15.9738f, 4.2401f)
            curveTo(14.9354f, 4.7737f, 14.1673f, 5.6369f, 13.6627f, 6.8658f)
            lineTo(13.6107f, 7.0f)
            horizontalLineTo(17.6377f)
            lineTo(17.5692f, 6.9951f)
            curveTo(17.5583f, 6.9912f, 17.5586f, 6.9845f, 17.5673f, 6.9732f)
            lineTo(17.6159f, 6.9235f)
            curveTo(17.7636f, 6.7782f, 17.9171f, 6.5547f, 18.037f, 6.2976f)
            curveTo(18.306f, 5.7204f, 18.3444f, 5.1348f, 18.1365f, 4.7319f)
            curveTo(17.7642f, 4.0105f, 17.0817f, 3.8486f, 16.279f, 4.1084f)
            close()
            // Inner hole of the left loop, mirroring the right one about x ≈ 12.14 and closed
            // along y 7 between x 6.64 and 10.66.
            moveTo(7.9941f, 4.1084f)
            curveTo(7.1914f, 3.8486f, 6.5089f, 4.0105f, 6.1366f, 4.7319f)
            curveTo(5.9287f, 5.1348f, 5.9671f, 5.7204f, 6.2361f, 6.2976f)
            curveTo(6.332f, 6.5033f, 6.4494f, 6.6875f, 6.5682f, 6.8273f)
            lineTo(6.7057f, 6.9732f)
            lineTo(6.7122f, 6.987f)
            lineTo(6.7039f, 6.9951f)
            lineTo(6.6354f, 7.0f)
            horizontalLineTo(10.6624f)
            lineTo(10.6104f, 6.8658f)
            curveTo(10.1418f, 5.7247f, 9.4461f, 4.8989f, 8.5177f, 4.3595f)
            lineTo(8.2993f, 4.2401f)
            lineTo(8.1204f, 4.153f)
            lineTo(7.9941f, 4.1084f)
            close()
        }

        // The builder and build() run only on the first read; later reads stop at the cache check.
        val icon = ImageVector.Builder(
            name = "Gift",
            defaultWidth = width.dp,
            defaultHeight = height.dp,
            viewportWidth = width,
            viewportHeight = height,
        ).apply {
            addPath(
                pathData = path1.nodes,
                name = "",
                fill = SolidColor(Color(0XFF000000)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                trimPathStart = 0f,
                trimPathEnd = 1f,
                trimPathOffset = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()

        // Storing the icon before returning it is what lets the next read skip all the PathBuilder
        // work.
        cachedIcon = icon
        return icon

    }
