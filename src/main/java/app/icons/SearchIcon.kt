/*
 * Supplies a search icon for IconsRegularSet as a 24 by 24 vector: a ring centred at (10.5, 10.5)
 * with a straight handle running down to the right. The getter builds the ImageVector on its first
 * read, caches it in _search and returns the cached instance afterwards.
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

private var _search: ImageVector? = null

val IconsRegularSet.search: ImageVector
    get() {
        if (_search != null) {
            return _search!!
        }
        _search = ImageVector.Builder(
            name = "SearchFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer edge is a circle of radius 9 that breaks off at (18.04, 15.42) into
                // the handle. The handle is 3 units wide, because its end corners (22.39, 19.77)
                // and (20.27, 21.89) differ by 2.12 on each axis.
                moveTo(19.5f, 10.5f)
                curveTo(19.5f, 12.3141f, 18.9628f, 14.004f, 18.0388f, 15.4177f)
                lineTo(22.3891f, 19.7678f)
                lineTo(20.2678f, 21.8891f)
                lineTo(16.0017f, 17.6231f)
                curveTo(14.4806f, 18.7996f, 12.5716f, 19.5f, 10.5f, 19.5f)
                curveTo(5.5294f, 19.5f, 1.5f, 15.4706f, 1.5f, 10.5f)
                curveTo(1.5f, 5.5294f, 5.5294f, 1.5f, 10.5f, 1.5f)
                curveTo(15.4706f, 1.5f, 19.5f, 5.5294f, 19.5f, 10.5f)
                close()
                // This inner circle has radius 6, with a control offset of 3.3137, or 0.5523 times
                // 6. EvenOdd makes it a hole, which leaves a ring 3 units thick.
                moveTo(4.5f, 10.5f)
                curveTo(4.5f, 7.1863f, 7.1863f, 4.5f, 10.5f, 4.5f)
                curveTo(13.8137f, 4.5f, 16.5f, 7.1863f, 16.5f, 10.5f)
                curveTo(16.5f, 13.8137f, 13.8137f, 16.5f, 10.5f, 16.5f)
                curveTo(7.1863f, 16.5f, 4.5f, 13.8137f, 4.5f, 10.5f)
                close()
            }
        }.build()
        return _search!!
    }
