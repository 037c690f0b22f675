/*
 * Defines a 24 by 24 vector icon as an extension property on IconsOutlinedSet, built lazily and
 * then cached. On the first read the cache field is null, so the getter builds the ImageVector,
 * stores it in the file-private field and returns it. Every later read returns that same stored
 * object. The drawing is one black path of four closed subpaths filled with the even-odd rule, so
 * a subpath lying inside a filled area is cut out of it.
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

val IconsOutlinedSet.CardFlash: ImageVector
    get() {
        // Cache hit. The !! cannot fail right after the null check, because only this getter
        // writes the file-private field.
        if (_cardFlash != null) return _cardFlash!!
        // The viewport matches the default size in dp, so one path unit is one dp at the default
        // size: the point (20, 4) lands 20 dp right and 4 dp down.
        _cardFlash = ImageVector.Builder(
            name = "CardFlash",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // Stroke is null and its width is 0, so only the fill is painted; the cap, join
                // and miter values have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                    // First subpath: a closed outline spanning x 14.19 to 19.79 and y 12.20 to
                    // 21.82. It lies in the area the second subpath leaves open, so even-odd fills
                    // it solid rather than making it a hole.
                    moveTo(17.454f, 12.202f)
                    lineTo(17.526f, 12.204f)
                    curveTo(17.593f, 12.2134f, 17.6549f, 12.2452f, 17.7015f, 12.2942f)
                    curveTo(17.7482f, 12.3433f, 17.7769f, 12.4066f, 17.783f, 12.474f)
                    lineTo(17.781f, 12.544f)
                    lineTo(17.286f, 16.0f)
                    horizontalLineTo(19.48f)
                    curveTo(19.5151f, 15.9999f, 19.55f, 16.006f, 19.583f, 16.018f)
                    lineTo(19.63f, 16.04f)
                    curveTo(19.6887f, 16.0739f, 19.7341f, 16.1266f, 19.759f, 16.1896f)
                    curveTo(19.7839f, 16.2526f, 19.7867f, 16.3222f, 19.767f, 16.387f)
                    lineTo(19.74f, 16.45f)
                    lineTo(16.728f, 21.658f)
                    curveTo(16.6962f, 21.7134f, 16.6476f, 21.7571f, 16.5892f, 21.783f)
                    curveTo(16.5308f, 21.8088f, 16.4657f, 21.8153f, 16.4034f, 21.8016f)
                    curveTo(16.341f, 21.7879f, 16.2847f, 21.7546f, 16.2425f, 21.7067f)
                    curveTo(16.2004f, 21.6587f, 16.1746f, 21.5986f, 16.169f, 21.535f)
                    lineTo(16.171f, 21.465f)
                    lineTo(16.665f, 18.009f)
                    horizontalLineTo(14.472f)
                    curveTo(14.4369f, 18.0091f, 14.402f, 18.003f, 14.369f, 17.991f)
                    lineTo(14.322f, 17.969f)
                    curveTo(14.2633f, 17.9351f, 14.2179f, 17.8824f, 14.193f, 17.8194f)
                    curveTo(14.1681f, 17.7564f, 14.1653f, 17.6868f, 14.185f, 17.622f)
                    lineTo(14.212f, 17.559f)
                    lineTo(17.224f, 12.351f)
                    curveTo(17.2477f, 12.3097f, 17.281f, 12.2746f, 17.321f, 12.2487f)
                    curveTo(17.361f, 12.2228f, 17.4066f, 12.2068f, 17.454f, 12.202f)
                    close()
                    // Second subpath: an outline from (2,4) to (22,20) with corners of radius 2.
                    // Its steps through (22,13), (20,11), (4,18) and (13,20) leave two areas
                    // unfilled: x 4 to 20 by y 11 to 18, and the lower right beyond x 13 and below
                    // y 13.
                    moveTo(20.0f, 4.0f)
                    curveTo(20.5046f, 3.9998f, 20.9906f, 4.1904f, 21.3605f, 4.5335f)
                    curveTo(21.7305f, 4.8766f, 21.9572f, 5.3468f, 21.995f, 5.85f)
                    lineTo(22.0f, 6.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(4.0f)
                    curveTo(3.4954f, 20.0002f, 3.0094f, 19.8096f, 2.6395f, 19.4665f)
                    curveTo(2.2695f, 19.1234f, 2.0428f, 18.6532f, 2.005f, 18.15f)
                    lineTo(2.0f, 18.0f)
                    verticalLineTo(6.0f)
                    curveTo(1.9998f, 5.4954f, 2.1904f, 5.0094f, 2.5335f, 4.6395f)
                    curveTo(2.8766f, 4.2695f, 3.3468f, 4.0428f, 3.85f, 4.005f)
                    lineTo(4.0f, 4.0f)
                    horizontalLineTo(20.0f)
                    close()
                    // Third subpath: a rectangle x 6 to 10, y 13 to 15, inside the open area, so
                    // it is drawn solid.
                    moveTo(10.0f, 13.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(10.0f)
                    close()
                    // Fourth subpath: a rectangle x 4 to 20, y 6 to 9, wholly inside the second
                    // subpath's upper band. Covered twice, it becomes a hole and leaves solid bars
                    // at y 4 to 6 and y 9 to 11.
                    moveTo(20.0f, 6.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(6.0f)
                    close()
                }
            }
        }.build()
        // The assignment above has run by this point, so the value is non-null on the first read
        // too.
        return _cardFlash!!
    }

/**
 * Cache for the getter above, null until the first read; being private, it cannot be replaced from
 * outside this file.
 */
private var _cardFlash: ImageVector? = null
