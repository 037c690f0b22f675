/*
 * Builds the left-pointing arrow as a Compose ImageVector on its first read and returns that same
 * instance on every later read. The getter checks the file-level cache. If the cache is empty, it
 * builds a 24 by 24 unit viewport holding one black filled path, stores the result, and returns
 * it. The receiver is never read, so every IconsRegularSet value shares the one cached vector.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Holds the built vector. It stays null until the getter first runs, and nothing in this file sets
 * it back to null.
 */
private var _arrowLeft: ImageVector? = null

val IconsRegularSet.arrowLeft: ImageVector
    get() {
        // The double bang is required because a mutable top-level var cannot be smart-cast after a
        // null check. Kotlin assumes the value could change between the check and the read.
        if (_arrowLeft != null) return _arrowLeft!!
        // The viewport and default size are both 24, so at its default size one path unit maps to
        // one dp.
        _arrowLeft = ImageVector.Builder(
            name = "ArrowLeftFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // No stroke brush is passed, so the stroke width, cap, join and miter arguments have
            // no visible effect; only the fill is drawn.
            path(
                fill = SolidColor(
                    value = Color(0xFF000000),
                ),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Traces a triangle with rounded corners. Its flat side runs down x = 14 from y
                // 8.07 to 15.93, and its rounded point sits near (8.28, 12), so the shape points
                // toward smaller x.
                moveTo(
                    x = 14f,
                    y = 8.0675f,
                )
                verticalLineTo(
                    y = 15.9325f,
                )
                curveTo(
                    x1 = 14f,
                    y1 = 16.3564f,
                    x2 = 13.5056f,
                    y2 = 16.588f,
                    x3 = 13.1799f,
                    y3 = 16.3166f,
                )
                lineTo(
                    x = 8.4609f,
                    y = 12.3841f,
                )
                // Rounds the tip: the curve bends around x of about 8.22 while moving from y 12.18
                // to 11.82, instead of meeting at a sharp corner.
                curveTo(
                    x1 = 8.2211f,
                    y1 = 12.1842f,
                    x2 = 8.2211f,
                    y2 = 11.8158f,
                    x3 = 8.4609f,
                    y3 = 11.6159f,
                )
                lineTo(
                    x = 13.1799f,
                    y = 7.6834f,
                )
                curveTo(
                    x1 = 13.5056f,
                    y1 = 7.412f,
                    x2 = 14f,
                    y2 = 7.6436f,
                    x3 = 14f,
                    y3 = 8.0675f,
                )
                close()
            }
        }.build()
        return _arrowLeft!!
    }
