/*
 * Provides a lazily cached 24 by 24 icon on IconsOutlinedSet. The getter returns the file-private
 * field when it is set; otherwise it builds the ImageVector, stores it and returns it. The single
 * black path has five closed subpaths filled with the even-odd rule, and every later subpath lies
 * inside the first. As a result the nesting depth decides which parts show as holes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

val IconsOutlinedSet.Gasd: ImageVector
    get() {
        if (_gasd != null) return _gasd!!
        _gasd = ImageVector.Builder(
            name = "Gasd",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                    // First subpath, the outer body: a column x 3.5 to 16.5 from y 3.5, widening
                    // right to about x 20.77 from y 11. It sits on a base bar x 1.5 to 22.5, y
                    // 18.5 to 20.5.
                    moveTo(14.4972f, 3.5f)
                    curveTo(15.6017f, 3.5f, 16.4972f, 4.3954f, 16.4972f, 5.5f)
                    lineTo(16.497f, 10.993f)
                    lineTo(17.0193f, 10.9861f)
                    lineTo(17.4489f, 10.9889f)
                    curveTo(18.2471f, 11.0054f, 18.7025f, 11.0928f, 19.2249f, 11.3421f)
                    curveTo(20.2001f, 11.8075f, 20.7158f, 12.7271f, 20.7701f, 14.0624f)
                    lineTo(20.7748f, 14.3024f)
                    lineTo(20.774f, 18.5f)
                    horizontalLineTo(22.4978f)
                    verticalLineTo(20.5f)
                    horizontalLineTo(1.5f)
                    verticalLineTo(18.5f)
                    horizontalLineTo(3.4972f)
                    verticalLineTo(5.5f)
                    curveTo(3.4972f, 4.3954f, 4.3926f, 3.5f, 5.4972f, 3.5f)
                    horizontalLineTo(14.4972f)
                    close()
                    // Lies inside the body's right part (x 16.5 to 18.77, y 13 to 18.5), so
                    // even-odd cuts it out and leaves a wall about 2 units thick, from x 18.77 to
                    // 20.77.
                    moveTo(17.4424f, 12.9913f)
                    lineTo(17.1348f, 12.9866f)
                    lineTo(16.7678f, 12.9888f)
                    lineTo(16.497f, 12.993f)
                    lineTo(16.4972f, 18.5f)
                    horizontalLineTo(18.774f)
                    lineTo(18.7748f, 14.3024f)
                    curveTo(18.7748f, 13.5514f, 18.6323f, 13.2754f, 18.3634f, 13.147f)
                    curveTo(18.2433f, 13.0897f, 18.1042f, 13.0501f, 17.911f, 13.0246f)
                    lineTo(17.6986f, 13.0037f)
                    lineTo(17.4424f, 12.9913f)
                    close()
                    // A rectangle x 5.5 to 14.5, y 13 to 18.5 inside the body, cut out; its bottom
                    // edge meets the base bar at y 18.5.
                    moveTo(14.497f, 13.0f)
                    horizontalLineTo(5.497f)
                    lineTo(5.4972f, 18.5f)
                    horizontalLineTo(14.4972f)
                    lineTo(14.497f, 13.0f)
                    close()
                    // A rectangle x 5.5 to 14.5, y 5.5 to 11, also cut out; the strip between y 11
                    // and y 13 stays filled.
                    moveTo(14.4972f, 5.5f)
                    horizontalLineTo(5.4972f)
                    lineTo(5.497f, 11.0f)
                    horizontalLineTo(14.497f)
                    lineTo(14.4972f, 5.5f)
                    close()
                    // Lies inside the hole above, so points here are enclosed three times (body,
                    // hole, this subpath). Odd counts fill, so this bar x 7.5 to 10.94, y 7.25 to
                    // 9.25 is drawn solid.
                    moveTo(10.944f, 7.25f)
                    verticalLineTo(9.25f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(7.25f)
                    horizontalLineTo(10.944f)
                    close()
                }
            }
        }.build()
        return _gasd!!
    }

/**
 * File-private cache read and written only by the getter above; null means the icon is not built
 * yet.
 */
private var _gasd: ImageVector? = null
