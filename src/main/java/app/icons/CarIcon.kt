/*
 * Supplies a car icon for IconsRegularSet as a 24 by 24 vector built from one even-odd path. The
 * path has a body outline with a small tab at about y 8 to 10 on each side, plus three holes. The
 * getter builds the ImageVector on its first read, keeps it in _car and returns that instance on
 * later reads.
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

private var _car: ImageVector? = null

val IconsRegularSet.car: ImageVector
    get() {
        if (_car != null) {
            return _car!!
        }
        _car = ImageVector.Builder(
            name = "CarFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group gets no transform, clip or name, so the path draws exactly as it would if
            // it were added directly.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // This is the outer outline, starting at (16.18, 4). Each later subpath begins
                    // with its own moveTo; removing one would join two shapes with a stray edge.
                    moveTo(16.1805f, 4.0f)
                    curveTo(17.5625f, 4.0f, 18.7657f, 4.9441f, 19.0944f, 6.2864f)
                    lineTo(19.6129f, 8.4071f)
                    curveTo(20.3452f, 8.2942f, 21.0757f, 8.165f, 21.8037f, 8.0194f)
                    lineTo(22.1959f, 9.9806f)
                    curveTo(21.7567f, 10.0684f, 21.3167f, 10.1505f, 20.8759f, 10.2269f)
                    curveTo(21.6066f, 11.2431f, 21.9998f, 12.4645f, 21.9998f, 13.7191f)
                    verticalLineTo(21.0f)
                    // The bottom edge steps up. From x 19.12 it curves to y 19, runs left to x
                    // 6.99 and curves back down to y 21 at x 4.99, which leaves a 2-unit recess
                    // between the bottom corners.
                    horizontalLineTo(19.1177f)
                    curveTo(19.1185f, 19.8954f, 18.2233f, 18.9998f, 17.1187f, 18.9995f)
                    lineTo(6.9912f, 19.0f)
                    curveTo(5.8868f, 19.0005f, 4.9914f, 19.8956f, 4.9907f, 21.0f)
                    horizontalLineTo(1.9998f)
                    verticalLineTo(13.659f)
                    curveTo(1.9998f, 12.4844f, 2.3445f, 11.3379f, 2.988f, 10.3603f)
                    lineTo(3.086f, 10.2203f)
                    curveTo(2.6578f, 10.1458f, 2.2304f, 10.0659f, 1.8037f, 9.9806f)
                    lineTo(2.1959f, 8.0194f)
                    curveTo(2.924f, 8.165f, 3.6544f, 8.2942f, 4.3868f, 8.4071f)
                    lineTo(4.4224f, 8.332f)
                    lineTo(4.4615f, 8.213f)
                    lineTo(4.9755f, 6.2427f)
                    curveTo(5.3201f, 4.9217f, 6.5132f, 4.0f, 7.8783f, 4.0f)
                    horizontalLineTo(16.1805f)
                    close()
                    // These are two 3 by 2 rectangles, at x 6 to 9 and x 15 to 18, both spanning y
                    // 13 to 15. They lie inside the outline, so EvenOdd leaves them unpainted.
                    moveTo(8.9998f, 13.0f)
                    horizontalLineTo(5.9998f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(8.9998f)
                    verticalLineTo(13.0f)
                    close()
                    moveTo(17.9998f, 13.0f)
                    horizontalLineTo(14.9998f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(17.9998f)
                    verticalLineTo(13.0f)
                    close()
                    // This upper hole spans x 6.5 to 17.5 and y 6 to about 8.7. Its lower edge is
                    // a curve with control points near y 9.1, so it sags below the straight line
                    // between its end points.
                    moveTo(16.0872f, 6.0f)
                    horizontalLineTo(7.9424f)
                    curveTo(7.5365f, 6.0f, 7.1772f, 6.2548f, 7.0306f, 6.633f)
                    lineTo(6.9931f, 6.75f)
                    lineTo(6.4998f, 8.6852f)
                    curveTo(10.1549f, 9.106f, 13.8449f, 9.1049f, 17.4998f, 8.682f)
                    lineTo(17.0401f, 6.7646f)
                    curveTo(16.9416f, 6.3531f, 16.6028f, 6.0535f, 16.1989f, 6.0065f)
                    lineTo(16.0872f, 6.0f)
                    close()
                }
            }
        }.build()
        return _car!!
    }
