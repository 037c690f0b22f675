/*
 * Provides a 24 by 24 icon of a person figure with a plus sign as an extension on IconsRegularSet.
 * The head, the plus and the shoulders are three separate filled paths in one group. The vector is
 * built on the first read and cached in a private file-level variable.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * The getter builds only when the cache is null; later reads return the same ImageVector.
 */
val IconsRegularSet.profilePlus: ImageVector
    get() {
        if (cachedProfilePlusIcon != null) {
            return cachedProfilePlusIcon!!
        }
        cachedProfilePlusIcon = ImageVector.Builder(
            name = "ProfilePlusFill",
            24.dp, 24.dp,
            24f, 24f
        ).apply {
            group {
                // The head is a circle of radius 4 centred at (10, 8). The 2.21 offsets are 4
                // times the usual 0.552 cubic factor for a quarter circle.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(10f, 4f)
                    curveTo(12.21f, 4f, 14f, 5.79f, 14f, 8f)
                    curveTo(14f, 10.21f, 12.21f, 12f, 10f, 12f)
                    curveTo(7.79f, 12f, 6f, 10.21f, 6f, 8f)
                    curveTo(6f, 5.79f, 7.79f, 4f, 10f, 4f)
                    close()
                }
                // The plus sign has 2-unit bars. The horizontal bar spans x = 16..24 at y =
                // 10..12, and the vertical bar spans x = 19..21 at y = 7..15. Its right edge
                // touches the viewport border at x = 24.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(19f, 12f)
                    horizontalLineTo(16f)
                    verticalLineTo(10f)
                    horizontalLineTo(19f)
                    verticalLineTo(7f)
                    horizontalLineTo(21f)
                    verticalLineTo(10f)
                    horizontalLineTo(24f)
                    verticalLineTo(12f)
                    horizontalLineTo(21f)
                    verticalLineTo(15f)
                    horizontalLineTo(19f)
                    verticalLineTo(12f)
                    close()
                }
                // Each shape is its own path, so where shapes meet they are painted again rather
                // than cut by winding rules.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The shoulders have a flat bottom at y = 20 from x = 2 to 18. Their sides
                    // rise to y = 18, then two curves meet at (10, 14), two units below the head.
                    moveTo(2f, 20f)
                    verticalLineTo(18f)
                    curveTo(2f, 15.34f, 7.33f, 14f, 10f, 14f)
                    curveTo(12.67f, 14f, 18f, 15.34f, 18f, 18f)
                    verticalLineTo(20f)
                    horizontalLineTo(2f)
                    close()
                }
            }
        }.build()
        return cachedProfilePlusIcon!!
    }

/**
 * It is null until the first read of profilePlus, and only that getter assigns it.
 */
private var cachedProfilePlusIcon: ImageVector? = null
