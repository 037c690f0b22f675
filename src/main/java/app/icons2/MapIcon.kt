/*
 * Builds a 24 by 24 outlined icon of a three-panel folded map as a Compose ImageVector the first
 * time map is read, and keeps it in a file-private cache. Unlike the other icons here, the path
 * uses NonZero fill. Its three inner panels become holes only because they wind opposite to the
 * outer contour, not because they are nested.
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
 * Null before the first read; set once the vector has been built.
 */
private var mapCacheValue: ImageVector? = null

public val IconsOutlinedSet.map: ImageVector
    get() {
        // Read into a local val so the non-null check smart-casts for the return.
        val mapProperty = mapCacheValue
        if (mapProperty != null) {
            return mapProperty
        }
        val imageVector =
            ImageVector
                .Builder(
                    name = "Map",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                ).apply {
                    group(
                        clipPathData = EmptyPath,
                    ) {
                        // No stroke brush is set, so the cap and join settings do not show; only
                        // the NonZero fill is drawn.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            // The outer contour runs left along the top, down the left side, right
                            // along the bottom and up the right. This fixes the winding direction
                            // that the panels below must oppose.
                            moveTo(20.5f, 3.0f)
                            lineTo(20.34f, 3.03f)
                            lineTo(15.0f, 5.1f)
                            lineTo(9.0f, 3.0f)
                            lineTo(3.36f, 4.9f)
                            curveTo(3.15f, 4.97f, 3.0f, 5.15f, 3.0f, 5.38f)
                            verticalLineTo(20.5f)
                            curveTo(3.0f, 20.78f, 3.22f, 21.0f, 3.5f, 21.0f)
                            lineTo(3.66f, 20.97f)
                            lineTo(9.0f, 18.9f)
                            lineTo(15.0f, 21.0f)
                            lineTo(20.64f, 19.1f)
                            curveTo(20.85f, 19.03f, 21.0f, 18.85f, 21.0f, 18.62f)
                            verticalLineTo(3.5f)
                            curveTo(21.0f, 3.22f, 20.78f, 3.0f, 20.5f, 3.0f)
                            close()
                            // The middle panel 10..14 runs right along its top, then down, left
                            // and up, which is the reverse turn. The winding sum inside is zero,
                            // so NonZero leaves it unfilled; reversing its point order would fill
                            // it.
                            moveTo(10.0f, 5.47f)
                            lineTo(14.0f, 6.87f)
                            verticalLineTo(18.53f)
                            lineTo(10.0f, 17.13f)
                            verticalLineTo(5.47f)
                            close()
                            // The left panel winds the same reverse way and is cleared, which
                            // leaves 2-unit bars at x 3..5 and 8..10.
                            moveTo(5.0f, 6.46f)
                            lineTo(8.0f, 5.45f)
                            verticalLineTo(17.15f)
                            lineTo(5.0f, 18.31f)
                            verticalLineTo(6.46f)
                            close()
                            // The right panel starts at its bottom and goes left, up, right, then
                            // down. That is still the reverse turn, so it is cleared too.
                            moveTo(19.0f, 17.54f)
                            lineTo(16.0f, 18.55f)
                            verticalLineTo(6.86f)
                            lineTo(19.0f, 5.7f)
                            verticalLineTo(17.54f)
                            close()
                        }
                    }
                }.build()

        // Cached here so later reads skip building.
        mapCacheValue = imageVector
        return imageVector
    }
