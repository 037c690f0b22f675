/*
 * Builds a 24-unit vector on first read and then caches it: one black, non-zero-filled path of two
 * closed contours, each an arrowhead joined to a curved band. The file-private field keeps the
 * result, so later reads skip the builder entirely.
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

public val IconsOutlinedSet.Round: ImageVector
    get() {
        val current = _round
        if (current != null) return current

        return ImageVector.Builder(
            name = "Round",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // The second contour is the first turned half a turn about (12, 12): each point
                // (x, y) maps to (24 − x, 24 − y). For example, (12, 1) maps to (12, 23) and
                // (18.76, 16.26) maps to (5.24, 7.74). Editing one half needs the matching edit in
                // the other to keep the shape symmetric.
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
                    // The contour runs along an arrowhead from (12, 1) through (8, 5) to (12, 9).
                    // It then follows the inner curve from (12, 6) to (17.3, 14.8) and the outer
                    // curve from (18.76, 16.26) back to (12, 4).
                    moveTo(12f, 4f)
                    verticalLineTo(1f)
                    lineTo(8f, 5f)
                    lineTo(12f, 9f)
                    verticalLineTo(6f)
                    curveTo(15.31f, 6f, 18f, 8.69f, 18f, 12f)
                    curveTo(18f, 13.01f, 17.75f, 13.97f, 17.3f, 14.8f)
                    lineTo(18.76f, 16.26f)
                    curveTo(19.54f, 15.03f, 20f, 13.57f, 20f, 12f)
                    curveTo(20f, 7.58f, 16.42f, 4f, 12f, 4f)
                    close()
                    // The first contour is closed before this moveTo, so the second contour starts
                    // fresh at (12, 18) with no connecting edge.
                    moveTo(12f, 18f)
                    curveTo(8.69f, 18f, 6f, 15.31f, 6f, 12f)
                    curveTo(6f, 10.99f, 6.25f, 10.03f, 6.7f, 9.2f)
                    lineTo(5.24f, 7.74f)
                    curveTo(4.46f, 8.97f, 4f, 10.43f, 4f, 12f)
                    curveTo(4f, 16.42f, 7.58f, 20f, 12f, 20f)
                    verticalLineTo(23f)
                    lineTo(16f, 19f)
                    lineTo(12f, 15f)
                    verticalLineTo(18f)
                    close()
                }
            }
        }.build().also { _round = it }
    }

/**
 * Cache for the built vector; it is null until the first read and shared by all receivers.
 */
private var _round: ImageVector? = null
