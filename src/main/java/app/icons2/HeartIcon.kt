/*
 * Builds the outlined Heart icon for IconsOutlinedSet on first access and caches it in a
 * file-private field, so later reads return the same ImageVector. One path holds an outer heart
 * and a smaller inner heart; with even-odd filling the inner one becomes a hole, leaving a filled
 * outline band.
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
 * Null until the first read of Heart; because it is private to this file, it is separate from the
 * same-named fields in the other icon files.
 */
private var cachedIcon: ImageVector? = null

val IconsOutlinedSet.Heart: ImageVector
    get() {
        // Fast path: once the icon exists, no path or builder is created again.
        if (cachedIcon != null) {
            return cachedIcon!!
        }

        val size = 24f

        val path = PathBuilder().apply {
            // Outer heart: the two lobes meet at the notch (11.9993, 6.6951), and the point sits
            // at (12, 22.253).
            moveTo(20.8389f, 5.636f)
            curveTo(22.9271f, 7.7242f, 22.9851f, 11.0739f, 21.0129f, 13.2322f)
            lineTo(20.8389f, 13.4142f)
            lineTo(12.0f, 22.253f)
            lineTo(3.1612f, 13.4142f)
            curveTo(1.0133f, 11.2663f, 1.0133f, 7.7839f, 3.1612f, 5.636f)
            curveTo(5.2494f, 3.5478f, 8.5991f, 3.4898f, 10.7574f, 5.462f)
            lineTo(10.9394f, 5.636f)
            lineTo(11.9993f, 6.6951f)
            lineTo(13.0607f, 5.636f)
            curveTo(15.2086f, 3.4881f, 18.691f, 3.4881f, 20.8389f, 5.636f)
            close()
            // Inner heart, with its notch at (11.9993, 9.5251) and its point at (11.9993,
            // 19.4251); a point inside it crosses both outlines, an even count, so it is left
            // unfilled.
            moveTo(14.6245f, 6.909f)
            lineTo(14.4749f, 7.0502f)
            lineTo(11.9993f, 9.5251f)
            lineTo(9.5252f, 7.0502f)
            curveTo(8.2528f, 5.7779f, 6.2446f, 5.6899f, 4.8705f, 6.7863f)
            lineTo(4.7149f, 6.9181f)
            lineTo(4.5754f, 7.0502f)
            curveTo(3.2574f, 8.3682f, 3.2103f, 10.4759f, 4.4342f, 11.8503f)
            lineTo(4.5754f, 12.0f)
            lineTo(11.9993f, 19.4251f)
            lineTo(19.4247f, 12.0f)
            curveTo(20.697f, 10.7277f, 20.785f, 8.7194f, 19.6886f, 7.3453f)
            lineTo(19.5568f, 7.1897f)
            lineTo(19.4247f, 7.0502f)
            curveTo(18.1555f, 5.781f, 16.154f, 5.6904f, 14.7802f, 6.7783f)
            lineTo(14.6245f, 6.909f)
            close()
        }

        val icon = ImageVector.Builder(
            name = "Heart",
            defaultWidth = size.dp,
            defaultHeight = size.dp,
            viewportWidth = size,
            viewportHeight = size,
        ).apply {
            // Only the fill is drawn, in opaque black; stroke is null, so the stroke width, cap,
            // join and miter values have no visible effect.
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
