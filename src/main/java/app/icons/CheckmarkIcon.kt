/*
 * Builds the filled checkmark-in-circle icon on the first read and returns the cached instance
 * after that.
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

public val IconsRegularSet.checkmark: ImageVector
    get() {
        if (_checkmark != null) {
            return _checkmark!!
        }
        // The viewport is 25 by 24, one unit wider than the other icons here, and the default size
        // matches it, so one path unit is one dp.
        _checkmark = ImageVector.Builder(
            name = "CheckmarkFill",
            defaultWidth = 25.dp,
            defaultHeight = 24.dp,
            viewportWidth = 25f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd cuts the check out of the disc, because its points lie inside two closed
            // outlines.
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
                // Disc of radius 10 centred at (12.0034, 12), drawn as four cubic quarters with
                // control points 5.52 from each end.
                moveTo(12.0034f, 2.0f)
                curveTo(17.5234f, 2.0f, 22.0034f, 6.48f, 22.0034f, 12.0f)
                curveTo(22.0034f, 17.52f, 17.5234f, 22.0f, 12.0034f, 22.0f)
                curveTo(6.4834f, 22.0f, 2.0034f, 17.52f, 2.0034f, 12.0f)
                curveTo(2.0034f, 6.48f, 6.4834f, 2.0f, 12.0034f, 2.0f)
                close()
                // Check band 2 units thick: the offset from (16.2963, 8.293) to (17.7105, 9.7072)
                // is 1.4142 on each axis, which gives a length of 2.
                moveTo(16.2963f, 8.293f)
                lineTo(11.0034f, 13.5859f)
                lineTo(8.7105f, 11.293f)
                lineTo(7.2963f, 12.7072f)
                lineTo(11.0034f, 16.4143f)
                lineTo(17.7105f, 9.7072f)
                lineTo(16.2963f, 8.293f)
                close()
            }
        }.build()
        return _checkmark!!
    }

private var _checkmark: ImageVector? = null
