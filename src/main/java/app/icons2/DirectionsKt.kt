/*
 * Builds a black, non-zero-filled 24-unit vector from three contours on the first read that finds
 * the file-private cache empty. It returns the stored instance on every later read.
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

public val IconsOutlinedSet.Directions: ImageVector
    get() {
        val current = _directions
        if (current != null) return current

        return ImageVector.Builder(
            name = "Directions",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // With NonZero fill, holes come from winding direction rather than nesting. The
                // outer diamond and the arrow run one way and the inner diamond the other. A point
                // in the ring therefore scores ±1 and is filled, a point inside the inner diamond
                // scores 0 and is empty, and a point inside the arrow is back to ±1 and filled.
                // Reversing the inner diamond's point order would fill it solid.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(22.43f, 10.59f)
                    lineTo(13.42f, 1.58f)
                    curveTo(12.67f, 0.83f, 11.35f, 0.82f, 10.59f, 1.58f)
                    lineTo(1.59f, 10.58f)
                    curveTo(0.81f, 11.36f, 0.81f, 12.62f, 1.59f, 13.4f)
                    lineTo(10.59f, 22.4f)
                    curveTo(10.98f, 22.79f, 11.49f, 22.98f, 12f, 22.98f)
                    curveTo(12.51f, 22.98f, 13.02f, 22.79f, 13.41f, 22.4f)
                    lineTo(22.4f, 13.41f)
                    curveTo(23.19f, 12.65f, 23.2f, 11.39f, 22.43f, 10.59f)
                    close()

                    // The inner diamond has corners at (12.01, 2.99), (21.01, 11.99), (12.01,
                    // 20.99) and (3.01, 11.99). It is traced opposite to the outer contour so that
                    // it cancels the outer contour's winding.
                    moveTo(12.01f, 20.99f)
                    lineTo(3.01f, 11.99f)
                    lineTo(12.01f, 2.99f)
                    lineTo(21.01f, 11.99f)
                    lineTo(12.01f, 20.99f)
                    close()

                    // This is the arrow: a stem from (8, 15) up to (8, 11), a shaft along y 10..12
                    // to x 14, and a head spanning y 7.5 to 14.5 with its tip at (17.5, 11).
                    moveTo(8f, 11f)
                    verticalLineTo(15f)
                    horizontalLineTo(10f)
                    verticalLineTo(12f)
                    horizontalLineTo(14f)
                    verticalLineTo(14.5f)
                    lineTo(17.5f, 11f)
                    lineTo(14f, 7.5f)
                    verticalLineTo(10f)
                    horizontalLineTo(9f)
                    curveTo(8.45f, 10f, 8f, 10.45f, 8f, 11f)
                    close()
                }
            }
        }.build().also { _directions = it }
    }

/**
 * Cache for the built vector; it is null until the first read.
 */
private var _directions: ImageVector? = null
