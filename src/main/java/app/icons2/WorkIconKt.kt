/*
 * Builds the outlined work icon, a 24 by 24 vector, on first read and returns the same ImageVector
 * afterwards. The IconsOutlinedSet extension getter fills the file-private cached field. One black
 * even-odd path draws a briefcase outline with a handle on top and a bar across the body.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Private to this file, so this cache does not collide with the same-named field in the other icon
 * files.
 */
private var cached: ImageVector? = null

val IconsOutlinedSet.work: ImageVector
    get() {
        if (cached != null) return cached!!
        cached = ImageVector.Builder(
            name = "Work",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour covers both the handle, 7..17 by 2..6, and the body, 2..22 by
                // 6..20, with each corner rounded at radius 2.
                moveTo(15.0f, 2.0f)
                curveTo(16.0544f, 2.0f, 16.9182f, 2.8159f, 16.9945f, 3.8507f)
                lineTo(17.0f, 4.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(20.0f)
                curveTo(21.0544f, 6.0f, 21.9182f, 6.8159f, 21.9945f, 7.8507f)
                lineTo(22.0f, 8.0f)
                verticalLineTo(18.0f)
                curveTo(22.0f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
                lineTo(20.0f, 20.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                lineTo(2.0f, 18.0f)
                verticalLineTo(8.0f)
                curveTo(2.0f, 6.9456f, 2.8159f, 6.0818f, 3.8507f, 6.0055f)
                lineTo(4.0f, 6.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(4.0f)
                curveTo(7.0f, 2.9456f, 7.8159f, 2.0818f, 8.8507f, 2.0055f)
                lineTo(9.0f, 2.0f)
                horizontalLineTo(15.0f)
                close()
                // Body hole spans 4..20 by 8..18; EvenOdd clears it, which leaves a 2-wide rim.
                moveTo(20.0f, 8.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(8.0f)
                close()
                // Bar spans 8.0517..15.9979 by 10.0478..12.0478 and lies inside the body hole, so
                // EvenOdd fills it again.
                moveTo(15.9979f, 10.0478f)
                verticalLineTo(12.0478f)
                horizontalLineTo(8.0517f)
                verticalLineTo(10.0478f)
                horizontalLineTo(15.9979f)
                close()
                // Handle hole spans 9..15 by 4..6 inside the outer contour, which leaves a 2-wide
                // handle. Its lower edge meets the top of the body, whose rim is 2 deep before the
                // body hole starts at y 8.
                moveTo(15.0f, 4.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(4.0f)
                close()
            }
        }.build()
        return cached!!
    }
