/*
 * Builds a 24-by-24 Compose ImageVector of a rounded rectangle frame holding a wide bar near the
 * bottom and a small square near the top. It is exposed as the Phone extension property and cached
 * in _phone after the first read.
 */
package app.icons2

import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

/**
 * Null until the first read of Phone, then holds the one shared vector.
 */
private var _phone: ImageVector? = null

public val IconsOutlinedSet.Phone: ImageVector
    get() {
        if (_phone != null) {
            return _phone!!
        }
        _phone = ImageVector.Builder(
            name = "Phone",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(18.0f, 2.0f)
                // Each corner is a cubic curve from a point 2 units along one edge to near 2 units
                // along the next, followed by a short line, giving a corner radius of about 2.
                curveTo(19.0544f, 2.0f, 19.9182f, 2.8159f, 19.9945f, 3.8507f)
                lineTo(20.0f, 4.0f)
                verticalLineTo(20.0f)
                curveTo(20.0f, 21.0544f, 19.1841f, 21.9182f, 18.1493f, 21.9945f)
                lineTo(18.0f, 22.0f)
                horizontalLineTo(6.0f)
                curveTo(4.9456f, 22.0f, 4.0818f, 21.1841f, 4.0055f, 20.1493f)
                lineTo(4.0f, 20.0f)
                verticalLineTo(4.0f)
                curveTo(4.0f, 2.9456f, 4.8159f, 2.0818f, 5.8507f, 2.0055f)
                lineTo(6.0f, 2.0f)
                horizontalLineTo(18.0f)
                close()
                // The inner rectangle, 6 to 18 by 4 to 20, is covered twice under EvenOdd and left
                // empty, so the frame is 2 units thick on every side.
                moveTo(18.0f, 4.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(4.0f)
                close()
                // The bar (x 9 to 15, y 16.5 to 18) and the square (x 11 to 13, y 6 to 8) sit
                // inside the inner rectangle, so each is covered three times and filled.
                moveTo(15.0f, 16.5f)
                verticalLineTo(18.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(16.5f)
                horizontalLineTo(15.0f)
                close()
                moveTo(13.0f, 6.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(13.0f)
                close()
            }
        }.build()
        return _phone!!
    }
