/*
 * Provides a 24 by 24 picture icon as an extension on IconsRegularSet. A rounded frame, a round
 * dot and a hill line are drawn as one filled path, built on the first read and kept in a private
 * file-level cache.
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

val IconsRegularSet.image: ImageVector
    get() {
        // Later reads return the instance stored by the first build.
        if (cachedImageIcon != null) {
            return cachedImageIcon!!
        }
        cachedImageIcon = ImageVector.Builder(
            name = "ImageFill",
            24.dp, 24.dp,
            24f, 24f
        ).apply {
            group {
                // All three subpaths share one NonZero path, so which areas come out empty depends
                // on winding direction, not on nesting.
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
                    // The dot has radius 1.5 and is centred at (13.5, 7.5). It winds the same way
                    // as the outer frame, so inside the empty window its winding is non-zero and
                    // it is filled.
                    moveTo(13.5f, 6f)
                    curveTo(12.7f, 6f, 12f, 6.7f, 12f, 7.5f)
                    curveTo(12f, 8.3f, 12.7f, 9f, 13.5f, 9f)
                    curveTo(14.3f, 9f, 15f, 8.3f, 15f, 7.5f)
                    curveTo(15f, 6.7f, 14.3f, 6f, 13.5f, 6f)
                    close()
                    // The outer rounded square spans 2..22 on both axes with radius-3 corners and
                    // is traced counter-clockwise on screen.
                    moveTo(19f, 2f)
                    horizontalLineTo(5f)
                    curveTo(3.3f, 2f, 2f, 3.3f, 2f, 5f)
                    verticalLineTo(19f)
                    curveTo(2f, 20.7f, 3.3f, 22f, 5f, 22f)
                    horizontalLineTo(19f)
                    curveTo(20.7f, 22f, 22f, 20.7f, 22f, 19f)
                    verticalLineTo(5f)
                    curveTo(22f, 3.3f, 20.7f, 2f, 19f, 2f)
                    close()
                    // The inner contour runs opposite to the frame, cancelling its winding above
                    // the two hill curves. That leaves the window from y = 4 down to the hills
                    // empty, while the frame border and everything below the hills stay filled.
                    moveTo(20f, 13.9f)
                    lineTo(18.1f, 12f)
                    curveTo(16.9f, 10.9f, 15f, 10.9f, 13.9f, 12f)
                    lineTo(13f, 12.9f)
                    lineTo(10.1f, 10f)
                    curveTo(8.9f, 8.9f, 7f, 8.9f, 5.9f, 10f)
                    lineTo(4f, 11.9f)
                    verticalLineTo(5f)
                    curveTo(4f, 4.4f, 4.4f, 4f, 5f, 4f)
                    horizontalLineTo(19f)
                    curveTo(19.6f, 4f, 20f, 4.4f, 20f, 5f)
                    verticalLineTo(13.9f)
                    close()
                }
            }
        }.build()
        return cachedImageIcon!!
    }

private var cachedImageIcon: ImageVector? = null
