/*
 * Builds the IconsRegularSet.CarTime image on first read and stores it in a file-private cache, so
 * later reads return the same ImageVector. The image is two black even-odd paths on a 24-unit
 * viewport. The first is an outline whose right side curves around the second path's circle and
 * has a small rectangle cut out. The second is a circle of radius 6 centred at (18, 14) with an
 * L-shaped hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * File-private, so each icon file keeps its own cache under the same name; it stays null until the
 * getter first runs.
 */
private var cache: ImageVector? = null

val IconsRegularSet.CarTime: ImageVector
    get() {
        // Returns the image built on an earlier read, so the path data below runs only while the
        // cache is empty.
        if (cache != null) return cache!!

        // The viewport matches the default size, so one path unit is one dp at 24.dp. The built
        // image goes straight into the cache.
        cache = ImageVector.Builder(
            name = "CarTimeFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling makes the closed rectangle subpath further down a hole in this
            // outline.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(16.1805f, 4.0f)
                curveTo(17.5625f, 4.0f, 18.7657f, 4.9441f, 19.0944f, 6.2864f)
                lineTo(19.1688f, 6.5905f)
                // From here to the point (12.4095, 18.9997) the outline follows an arc about 7.5
                // units from (18, 14), for example (18, 6.5) and (10.5, 14). This leaves a
                // 1.5-unit gap around the radius-6 circle of the second path.
                curveTo(18.7879f, 6.5309f, 18.3976f, 6.5f, 18.0f, 6.5f)
                curveTo(17.6513f, 6.5f, 17.3082f, 6.5238f, 16.9721f, 6.5698f)
                curveTo(16.8275f, 6.2607f, 16.5358f, 6.0457f, 16.1989f, 6.0065f)
                lineTo(16.0872f, 6.0f)
                horizontalLineTo(7.9424f)
                curveTo(7.5365f, 6.0f, 7.1772f, 6.2548f, 7.0306f, 6.633f)
                lineTo(6.9931f, 6.75f)
                lineTo(6.4998f, 8.6852f)
                curveTo(8.4639f, 8.9113f, 10.4381f, 9.0156f, 12.4114f, 8.9981f)
                curveTo(11.2228f, 10.3252f, 10.5f, 12.0782f, 10.5f, 14.0f)
                curveTo(10.5f, 15.9208f, 11.222f, 17.6729f, 12.4095f, 18.9997f)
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
                // The rectangle spans x 6 to 9 and y 13 to 15 inside the outline, so the even-odd
                // rule leaves it unfilled.
                moveTo(8.9998f, 13.0f)
                horizontalLineTo(5.9998f)
                verticalLineTo(15.0f)
                horizontalLineTo(8.9998f)
                verticalLineTo(13.0f)
                close()
            }

            // Four cubic quarter arcs pass through (18, 8), (12, 14), (18, 20) and (24, 14),
            // giving radius 6 about (17.9966, 14).
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(22.2392f, 9.7574f)
                curveTo(21.114f, 8.6321f, 19.5879f, 8.0f, 17.9966f, 8.0f)
                curveTo(16.4053f, 8.0f, 14.8792f, 8.6321f, 13.7539f, 9.7574f)
                curveTo(12.6287f, 10.8826f, 11.9966f, 12.4087f, 11.9966f, 14.0f)
                curveTo(11.9966f, 15.5913f, 12.6287f, 17.1174f, 13.7539f, 18.2426f)
                curveTo(14.8792f, 19.3679f, 16.4053f, 20.0f, 17.9966f, 20.0f)
                curveTo(19.5879f, 20.0f, 21.114f, 19.3679f, 22.2392f, 18.2426f)
                curveTo(23.3644f, 17.1174f, 23.9966f, 15.5913f, 23.9966f, 14.0f)
                curveTo(23.9966f, 12.4087f, 23.3644f, 10.8826f, 22.2392f, 9.7574f)
                close()
                // Traces an L: a bar from x 17 to 18.5 and y 11 to 15, joined to a bar from x 18.5
                // to 21 and y 13.5 to 15. It lies inside the circle, so even-odd cuts it out.
                moveTo(18.4966f, 13.5f)
                verticalLineTo(11.0f)
                horizontalLineTo(16.9966f)
                verticalLineTo(15.0f)
                horizontalLineTo(20.9966f)
                verticalLineTo(13.5f)
                horizontalLineTo(18.4966f)
                close()
            }
        }.build()

        // The cache was assigned just above, so it is non-null here.
        return cache!!
    }
