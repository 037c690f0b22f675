/*
 * Lazily builds the filled message bubble icon and keeps it in a file-private cache, so only the
 * first read of message runs the builder.
 */
package app.icons

import app.theme.IconsRegularSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsRegularSet.message: ImageVector
    get() {
        if (_message != null) {
            return _message!!
        }
        _message = ImageVector.Builder(
            name = "MessageFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd turns the three small squares into holes, because each one lies inside the
            // bubble as well as inside its own outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Bubble: a rounded rectangle from x 3 to 21 and y 3 to 18, whose right edge
                // continues down to a tail point at (21, 22) and returns to the bottom edge at
                // (17, 18).
                moveTo(5.0f, 3.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1f, 3.0f, 20.99f, 3.9f, 20.99f, 5.0f)
                lineTo(21.0f, 22.0f)
                lineTo(17.0f, 18.0f)
                horizontalLineTo(5.0f)
                curveTo(3.9f, 18.0f, 3.0f, 17.1f, 3.0f, 16.0f)
                verticalLineTo(5.0f)
                curveTo(3.0f, 3.9f, 3.9f, 3.0f, 5.0f, 3.0f)
                close()
                // Three 2 by 2 dots in the row between y 9 and 11, with left edges at x 15, 11 and
                // 7, so the gaps between them are 2 units.
                moveTo(15.0f, 11.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(11.0f)
                close()
                moveTo(11.0f, 11.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(11.0f)
                close()
                moveTo(7.0f, 11.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build()
        // Returns the instance stored above; later reads take the early return instead.
        return _message!!
    }

private var _message: ImageVector? = null
