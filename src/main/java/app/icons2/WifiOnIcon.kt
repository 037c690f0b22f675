/*
 * Builds the 24 by 24 WifiOn vector once and then returns the cached instance. On first read the
 * getter opens an unclipped group, adds one black path of three subpaths and closes the group,
 * then stores the built vector. The three subpaths are two curved bands above a small
 * downward-pointing cap. None of them overlaps another, so the even-odd rule cuts no holes here.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until WifiOn is first read; then holds the one vector every later read returns.
 */
private var cachedWifiOn: ImageVector? = null

/**
 * The receiver is not used inside the getter, so any IconsOutlinedSet gives the same shared
 * vector.
 */
val IconsOutlinedSet.WifiOn: ImageVector
    get() {
        // Returns the stored vector when present, skipping all path construction.
        cachedWifiOn?.let { return it }
        // A 24-unit viewport over a 24.dp default size, so one unit equals one dp at default size.
        cachedWifiOn = ImageVector.Builder(
            name = "WifiOn",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Opens an unnamed group whose clip is EmptyPath, so nothing is clipped; clearGroup
            // below closes it.
            addGroup(
                name = "",
                clipPathData = EmptyPath
            )
            // Black fill, no stroke, so the stroke arguments have no visible effect. Even-odd
            // matches a plain fill here because the three subpaths are disjoint. The middle band's
            // top at x 12 is y 10, below the upper band's inner edge at y 7.646.
            addPath(
                pathData = PathBuilder().apply {
                    // Middle band: its upper edge rises from (5.542, 12.667) to y 10 at x 12, and
                    // its lower edge passes y 12.646 at the centre, between end points near y
                    // 14.56.
                    moveTo(7.396f, 14.563f)
                    lineTo(5.542f, 12.667f)
                    curveTo(6.3717f, 11.8404f, 7.3511f, 11.1793f, 8.428f, 10.719f)
                    curveTo(9.53f, 10.24f, 10.722f, 10.0f, 12.0f, 10.0f)
                    curveTo(13.278f, 10.0f, 14.469f, 10.243f, 15.573f, 10.73f)
                    curveTo(16.6522f, 11.1989f, 17.6316f, 11.8703f, 18.458f, 12.708f)
                    lineTo(16.604f, 14.562f)
                    curveTo(16.001f, 13.9705f, 15.2951f, 13.494f, 14.521f, 13.156f)
                    curveTo(13.7253f, 12.8123f, 12.8667f, 12.6386f, 12.0f, 12.646f)
                    curveTo(11.097f, 12.646f, 10.257f, 12.816f, 9.48f, 13.156f)
                    curveTo(8.701f, 13.496f, 8.007f, 13.966f, 7.396f, 14.562f)
                    verticalLineTo(14.563f)
                    close()
                    // Upper band: its outer edge peaks at (12, 5) between (2, 9.167) and (22,
                    // 9.167), and its inner edge peaks at (12, 7.646) between ends near y 11.02.
                    moveTo(3.854f, 11.02f)
                    lineTo(2.0f, 9.167f)
                    curveTo(3.2775f, 7.8615f, 4.7999f, 6.8206f, 6.48f, 6.104f)
                    curveTo(8.186f, 5.368f, 10.027f, 5.0f, 12.0f, 5.0f)
                    curveTo(13.972f, 5.0f, 15.813f, 5.368f, 17.52f, 6.104f)
                    curveTo(19.2001f, 6.8206f, 20.7225f, 7.8615f, 22.0f, 9.167f)
                    lineTo(20.146f, 11.021f)
                    curveTo(19.0862f, 9.9716f, 17.839f, 9.1304f, 16.469f, 8.541f)
                    curveTo(15.087f, 7.944f, 13.597f, 7.646f, 12.0f, 7.646f)
                    curveTo(10.403f, 7.646f, 8.913f, 7.944f, 7.532f, 8.542f)
                    curveTo(6.1617f, 9.1309f, 4.9141f, 9.9718f, 3.854f, 11.021f)
                    verticalLineTo(11.02f)
                    close()
                    // Lowest piece: straight sides meet at (12, 19.167), and its curved top passes
                    // through (12, 15) between x 9.062 and 14.938.
                    moveTo(12.0f, 19.167f)
                    lineTo(14.938f, 16.208f)
                    curveTo(14.5608f, 15.8319f, 14.1151f, 15.5315f, 13.625f, 15.323f)
                    curveTo(13.1112f, 15.1051f, 12.5581f, 14.9951f, 12.0f, 15.0f)
                    curveTo(11.442f, 14.9948f, 10.8889f, 15.1044f, 10.375f, 15.322f)
                    curveTo(9.875f, 15.538f, 9.437f, 15.833f, 9.062f, 16.208f)
                    lineTo(12.0f, 19.167f)
                    close()
                }.nodes,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            )
            // Closes the group opened above, leaving the path as its single child when build runs.
            clearGroup()
        }.build()

        // Cannot be null, because the cache was set earlier in this same call.
        return cachedWifiOn!!
    }
