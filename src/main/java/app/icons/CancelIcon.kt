/*
 * Supplies a cancel icon for IconsRegularSet as a 24 by 24 vector: a filled disc of radius 10
 * centred at (12, 12) with an X-shaped hole through it. The getter builds the ImageVector on its
 * first read, stores it in _cancel and returns that stored instance on later reads.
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

private var _cancel: ImageVector? = null

val IconsRegularSet.cancel: ImageVector
    get() {
        if (_cancel != null) {
            return _cancel!!
        }
        _cancel = ImageVector.Builder(
            name = "CancelFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd fill is what turns the second subpath into a hole: its area lies inside the
            // disc, so it is enclosed twice and left unpainted. Because stroke is null, the width,
            // cap, join and miter values draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(12.0f, 2.0f)
                // Each quarter arc places its control points 5.5228 from its ends, which is 0.5523
                // times the radius 10, the usual cubic approximation of a circle.
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
                // The X has 12 corners and arms 2 units wide at 45 degrees; for example, the inner
                // corners (13.414, 12) and (12, 10.586) are 1.414 from the centre.
                moveTo(14.1213f, 8.4645f)
                lineTo(15.5355f, 9.8787f)
                lineTo(13.414f, 12.0f)
                lineTo(15.5355f, 14.1213f)
                lineTo(14.1213f, 15.5355f)
                lineTo(12.0f, 13.414f)
                lineTo(9.8787f, 15.5355f)
                lineTo(8.4645f, 14.1213f)
                lineTo(10.586f, 12.0f)
                lineTo(8.4645f, 9.8787f)
                lineTo(9.8787f, 8.4645f)
                lineTo(12.0f, 10.586f)
                lineTo(14.1213f, 8.4645f)
                close()
            }
        }.build()
        return _cancel!!
    }
