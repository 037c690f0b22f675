/*
 * Builds the outlined Star icon for IconsOutlinedSet once and caches it in a file-private field;
 * later reads return the stored ImageVector without rebuilding it. One path carries a rounded
 * outer star and a sharp inner star, and even-odd filling turns the inner star into a hole,
 * leaving a star-shaped outline.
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
 * Null until Star is first read; it is private, so it caches only this icon.
 */
private var cachedIcon: ImageVector? = null

val IconsOutlinedSet.Star: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }

        val size = 24f

        // Outer star: straight edges between the points, with each of the five tips rounded by
        // curves, such as the top tip curving from (13.7136, 2.9081) to (10.2864, 2.9081).
        val path = PathBuilder().apply {
            moveTo(10.2864f, 2.9081f)
            lineTo(8.069f, 6.591f)
            lineTo(3.8826f, 7.5607f)
            curveTo(3.5646f, 7.6344f, 3.2694f, 7.7848f, 3.0228f, 7.9988f)
            lineTo(2.8973f, 8.1175f)
            curveTo(2.1816f, 8.8546f, 2.1376f, 10.03f, 2.8236f, 10.8202f)
            lineTo(5.64f, 14.066f)
            lineTo(5.2696f, 18.3483f)
            curveTo(5.2414f, 18.6735f, 5.2932f, 19.0008f, 5.4205f, 19.3014f)
            lineTo(5.4871f, 19.4429f)
            curveTo(5.9629f, 20.3616f, 7.0736f, 20.7731f, 8.0423f, 20.3628f)
            lineTo(12.0f, 18.685f)
            lineTo(15.9578f, 20.3628f)
            curveTo(16.2584f, 20.4901f, 16.5856f, 20.5419f, 16.9109f, 20.5137f)
            lineTo(17.0591f, 20.4953f)
            curveTo(18.0835f, 20.3298f, 18.8216f, 19.3987f, 18.7305f, 18.3483f)
            lineTo(18.359f, 14.066f)
            lineTo(21.1765f, 10.8202f)
            curveTo(21.3905f, 10.5736f, 21.5409f, 10.2784f, 21.6146f, 9.9604f)
            lineTo(21.6429f, 9.8137f)
            curveTo(21.802f, 8.7883f, 21.1446f, 7.7986f, 20.1174f, 7.5607f)
            lineTo(15.93f, 6.591f)
            lineTo(13.7136f, 2.9081f)
            curveTo(13.5453f, 2.6284f, 13.311f, 2.3941f, 13.0313f, 2.2257f)
            curveTo(12.0849f, 1.6562f, 10.856f, 1.9617f, 10.2864f, 2.9081f)
            close()
            // Inner star with sharp corners: its top is at (12, 3.9394) and its lower tips at
            // (7.2621, 18.5212) and (16.7379, 18.5212); points inside it cross two outlines and
            // stay empty.
            moveTo(9.3468f, 8.3481f)
            lineTo(12.0f, 3.9394f)
            lineTo(14.6533f, 8.3481f)
            lineTo(19.6661f, 9.5091f)
            lineTo(16.2931f, 13.3949f)
            lineTo(16.7379f, 18.5212f)
            lineTo(12.0f, 16.514f)
            lineTo(7.2621f, 18.5212f)
            lineTo(7.707f, 13.3949f)
            lineTo(4.3339f, 9.5091f)
            lineTo(9.3468f, 8.3481f)
            close()
        }

        // A 24-unit viewport shown at 24dp by default, so path units map one-to-one onto dp;
        // larger sizes scale the whole path.
        val icon = ImageVector.Builder(
            name = "Star",
            defaultWidth = size.dp,
            defaultHeight = size.dp,
            viewportWidth = size,
            viewportHeight = size,
        ).apply {
            // Only the fill is drawn: opaque black, with stroke null, so the stroke width, cap,
            // join and miter settings have no visible effect.
            addPath(
                pathData = path.nodes,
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

        cachedIcon = icon
        return icon

    }
