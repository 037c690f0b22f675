/*
 * Lazily builds a 24 by 24 black vector image from two filled paths and stores it in a
 * file-private field, so every read of the extension property after the first returns the same
 * ImageVector. The first path outlines a thin diagonal band together with the area below and left
 * of it, with a small rectangular hole cut out. The second path is one outline lying above and
 * right of the band.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

public val IconsRegularSet.CarSlash: ImageVector
    get() {
        // The build below runs only while the field is null, and nothing in this file sets it back
        // to null.
        if (_carSlash != null) {
            return _carSlash!!
        }
        // Viewport and default size are both 24, so one path unit is 1 dp at default size.
        _carSlash = Builder(name = "CarSlashFill", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the fill is drawn and the stroke settings have no effect;
            // EvenOdd leaves unfilled any area enclosed by both subpaths.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // Runs up the band's full length from (21.96, 20.77) to (2.05, 3.08), then around
                // the left and bottom sides down to y = 21, and back along y ≈ 19.
                moveTo(16.7928f, 18.9995f)
                lineTo(20.6177f, 22.2593f)
                lineTo(21.9581f, 20.7749f)
                lineTo(2.045f, 3.0847f)
                lineTo(0.7046f, 4.5691f)
                lineTo(4.5351f, 7.931f)
                lineTo(4.4615f, 8.213f)
                lineTo(4.4224f, 8.332f)
                lineTo(4.3868f, 8.4071f)
                curveTo(3.6544f, 8.2942f, 2.924f, 8.165f, 2.1959f, 8.0194f)
                lineTo(1.8037f, 9.9806f)
                curveTo(2.2304f, 10.0659f, 2.6578f, 10.1458f, 3.086f, 10.2203f)
                lineTo(2.988f, 10.3603f)
                curveTo(2.3445f, 11.3379f, 1.9998f, 12.4844f, 1.9998f, 13.659f)
                verticalLineTo(21.0f)
                horizontalLineTo(4.9907f)
                curveTo(4.9914f, 19.8956f, 5.8868f, 19.0005f, 6.9912f, 19.0f)
                lineTo(16.7928f, 18.9995f)
                close()
                // The rectangle spanning x 6 to 9 and y 13 to 15 lies inside the first outline, so
                // EvenOdd draws it as a hole.
                moveTo(8.9998f, 13.0f)
                horizontalLineTo(5.9998f)
                verticalLineTo(15.0f)
                horizontalLineTo(8.9998f)
                verticalLineTo(13.0f)
                close()
            }
            // Because this is a separate path, the EvenOdd pairing above does not apply to it; as
            // one closed subpath it fills solid under NonZero.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(21.9998f, 13.7191f)
                verticalLineTo(18.3136f)
                lineTo(17.9998f, 14.7017f)
                verticalLineTo(13.0f)
                horizontalLineTo(16.1153f)
                lineTo(11.6845f, 8.9991f)
                curveTo(13.6259f, 9.0112f, 15.5677f, 8.9056f, 17.4998f, 8.682f)
                lineTo(17.0401f, 6.7646f)
                curveTo(16.9416f, 6.3531f, 16.6028f, 6.0535f, 16.1989f, 6.0065f)
                lineTo(16.0872f, 6.0f)
                horizontalLineTo(8.3633f)
                lineTo(6.5125f, 4.3288f)
                curveTo(6.9253f, 4.1175f, 7.3909f, 4.0f, 7.8783f, 4.0f)
                horizontalLineTo(16.1805f)
                curveTo(17.5625f, 4.0f, 18.7657f, 4.9441f, 19.0944f, 6.2864f)
                lineTo(19.6129f, 8.4071f)
                curveTo(20.3452f, 8.2942f, 21.0757f, 8.165f, 21.8037f, 8.0194f)
                lineTo(22.1959f, 9.9806f)
                curveTo(21.7567f, 10.0684f, 21.3167f, 10.1505f, 20.8759f, 10.2269f)
                curveTo(21.6066f, 11.2431f, 21.9998f, 12.4645f, 21.9998f, 13.7191f)
                close()
            }
        }
            .build()
        return _carSlash!!
    }

private var _carSlash: ImageVector? = null
