/*
 * Builds a 24 by 24 outlined icon of a box with a check mark at its lower right as a Compose
 * ImageVector the first time delivered is read. It caches the result in a file-private variable so
 * later reads reuse it. One black even-odd path holds three closed subpaths: the check, the box
 * outline and a lid cut-out.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until the first read; after that it holds the built vector for every later read.
 */
private var deliveredCacheValue: ImageVector? = null

public val IconsOutlinedSet.delivered: ImageVector
    get() {
        // The local copy allows the smart cast to non-null that a mutable top-level var does not
        // get.
        val deliveredProperty = deliveredCacheValue
        if (deliveredProperty != null) {
            return deliveredProperty
        }
        val imageVector =
            ImageVector
                .Builder(
                    name = "Delivered",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                ).apply {
                    group(
                        clipPathData = EmptyPath,
                    ) {
                        // With no stroke brush only the fill is drawn, so the cap and join
                        // settings have no visible effect.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            pathFillType = PathFillType.EvenOdd,
                        ) {
                            // Check mark as one polygon with bars about 2 units thick. From
                            // (17.743,14.996) to (19.157,16.41) is 1.414 on each axis, a 45 degree
                            // edge of length 2.
                            moveTo(17.743f, 14.996f)
                            lineTo(19.157f, 16.41f)
                            lineTo(14.5f, 21.067f)
                            lineTo(11.964f, 18.531f)
                            lineTo(13.379f, 17.117f)
                            lineTo(14.499f, 18.238f)
                            lineTo(17.743f, 14.996f)
                            close()
                            // Box outline. Its right side stops at y = 13 and its bottom at x =
                            // 10, which leaves the corner 10..21 by 13..21 open for the check; the
                            // check spans x 11.964..19.157 and y 14.996..21.067.
                            moveTo(17.449f, 3.0f)
                            lineTo(21.089f, 7.092f)
                            lineTo(20.999f, 7.17f)
                            lineTo(21.0f, 13.0f)
                            horizontalLineTo(19.0f)
                            verticalLineTo(9.0f)
                            horizontalLineTo(5.0f)
                            verticalLineTo(19.0f)
                            horizontalLineTo(10.0f)
                            verticalLineTo(21.0f)
                            horizontalLineTo(5.0f)
                            // These two curves round the bottom-left corner with radius 2, going
                            // from (5,21) to (3,19).
                            curveTo(4.4955f, 21.0002f, 4.0095f, 20.8096f, 3.6395f, 20.4665f)
                            curveTo(3.2695f, 20.1234f, 3.0429f, 19.6532f, 3.005f, 19.15f)
                            lineTo(3.0f, 19.0f)
                            verticalLineTo(7.171f)
                            lineTo(2.91f, 7.091f)
                            lineTo(6.55f, 3.0f)
                            horizontalLineTo(17.45f)
                            horizontalLineTo(17.449f)
                            close()
                            // This trapezoid lies inside the top of the outline at depth two, so
                            // even-odd clears it and the lid is left as a border.
                            moveTo(16.551f, 5.0f)
                            horizontalLineTo(7.447f)
                            lineTo(5.667f, 7.0f)
                            horizontalLineTo(18.33f)
                            lineTo(16.551f, 5.0f)
                            close()
                        }
                    }
                }.build()

        // Assigned only after build returns, so the cache never holds a partly built vector.
        deliveredCacheValue = imageVector
        return imageVector
    }
