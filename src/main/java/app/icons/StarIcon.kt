/*
 * Lazily builds a filled five-pointed star whose corners and tips are rounded by short curves,
 * storing it in a file-private field that the getter checks before building. The outline is
 * mirror-symmetric about x 12: 10.2864 and 13.7136 sum to 24, as do 5.64 and 18.359.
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

public val IconsRegularSet.star: ImageVector
    get() {
        if (_star != null) {
            return _star!!
        }
        _star = ImageVector.Builder(
            name = "StarFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Because the path is a single closed loop that does not cross itself, EvenOdd fills
            // the same area NonZero would.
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
                // Starts at the left foot of the top tip and runs through the left arm, the bottom
                // tips and the right arm, alternating inner corners such as (8.069, 6.591) with
                // rounded tips.
                moveTo(10.2864f, 2.9081f)
                lineTo(8.069f, 6.591f)
                lineTo(3.8826f, 7.5607f)
                curveTo(3.5646f, 7.6344f, 3.2694f, 7.7848f, 3.0228f, 7.9988f)
                lineTo(2.8973f, 8.1175f)
                curveTo(2.1816f, 8.8547f, 2.1376f, 10.03f, 2.8236f, 10.8202f)
                lineTo(5.64f, 14.066f)
                lineTo(5.2696f, 18.3483f)
                curveTo(5.2414f, 18.6736f, 5.2932f, 19.0008f, 5.4205f, 19.3014f)
                lineTo(5.4871f, 19.443f)
                curveTo(5.9629f, 20.3617f, 7.0736f, 20.7731f, 8.0423f, 20.3628f)
                // Bottom inner corner at (12, 18.685), midway between the two lower tips.
                lineTo(12.0f, 18.685f)
                lineTo(15.9578f, 20.3628f)
                curveTo(16.2584f, 20.4901f, 16.5856f, 20.542f, 16.9109f, 20.5137f)
                lineTo(17.0591f, 20.4954f)
                curveTo(18.0835f, 20.3298f, 18.8216f, 19.3987f, 18.7305f, 18.3483f)
                lineTo(18.359f, 14.066f)
                lineTo(21.1765f, 10.8202f)
                curveTo(21.3905f, 10.5737f, 21.5409f, 10.2785f, 21.6146f, 9.9604f)
                lineTo(21.6429f, 9.8138f)
                curveTo(21.802f, 8.7884f, 21.1446f, 7.7986f, 20.1174f, 7.5607f)
                lineTo(15.93f, 6.591f)
                lineTo(13.7136f, 2.9081f)
                // Top tip: two curves through (13.0313, 2.2258) round the point before the outline
                // returns to its start at (10.2864, 2.9081).
                curveTo(13.5453f, 2.6284f, 13.311f, 2.3941f, 13.0313f, 2.2258f)
                curveTo(12.0849f, 1.6562f, 10.856f, 1.9617f, 10.2864f, 2.9081f)
                close()
            }
        }.build()
        // Non-null after the assignment above; later reads return early instead.
        return _star!!
    }

private var _star: ImageVector? = null
