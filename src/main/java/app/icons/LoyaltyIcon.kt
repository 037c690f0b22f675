/*
 * Supplies a loyalty icon for IconsRegularSet as a 24 by 24 vector made of one closed polygon. The
 * getter builds it on its first read, keeps it in _loyalty and returns that instance on later
 * reads.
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

private var _loyalty: ImageVector? = null

val IconsRegularSet.loyalty: ImageVector
    get() {
        if (_loyalty != null) {
            return _loyalty!!
        }
        _loyalty = ImageVector.Builder(
            name = "LoyaltyFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With a single subpath, EvenOdd changes nothing unless the outline crosses itself.
            // Because stroke is null, the stroke values draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline has four points inside the square from 5 to 19. Each tip is a short
                // flat edge, for example from x 11.62 to 12.32 along y 5.
                moveTo(14.4689f, 9.7848f)
                lineTo(12.3195f, 5.0f)
                horizontalLineTo(11.6224f)
                lineTo(9.8216f, 9.6667f)
                lineTo(5.0f, 11.4979f)
                verticalLineTo(12.2658f)
                lineTo(9.8216f, 14.2152f)
                lineTo(11.6224f, 19.0f)
                horizontalLineTo(12.4357f)
                lineTo(14.2365f, 14.2152f)
                lineTo(19.0f, 12.2658f)
                verticalLineTo(11.4979f)
                lineTo(14.4689f, 9.7848f)
                close()
            }
        }.build()
        return _loyalty!!
    }
