/*
 * Builds a 24 by 24 dp filled vector of a tilted rounded rectangle with a window, flanked by two
 * pairs of slanted bars. It is exposed as an extension property on IconsRegularSet and cached
 * after the first read. No fill type is set, so the default non-zero rule applies and the
 * direction each outline is traced in matters.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var vibrateIcon: ImageVector? = null

val IconsRegularSet.vibrate: ImageVector get() {
    if (vibrateIcon != null) {
        return vibrateIcon!!
    }
    vibrateIcon = ImageVector.Builder(
        name = "Vibrate",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        group {
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f,
            ) {
                // Four parallelograms, two to the left of the body and two to the right. Each is
                // about 1.56 units wide and 5.46 long, with a slope of 1.868 across for 5.132
                // down, the same slope as the body's long sides.
                moveTo(6.7358f, 5.9326f)
                lineTo(8.2022f, 6.4663f)
                lineTo(6.3342f, 11.5984f)
                lineTo(4.8679f, 11.0647f)
                lineTo(6.7358f, 5.9326f)
                close()
                moveTo(3.7359f, 7.3315f)
                lineTo(5.2021f, 7.8652f)
                lineTo(3.3342f, 12.9973f)
                lineTo(1.8679f, 12.4636f)
                lineTo(3.7359f, 7.3315f)
                close()
                moveTo(20.6658f, 11.0027f)
                lineTo(22.1321f, 11.5364f)
                lineTo(20.2642f, 16.6685f)
                lineTo(18.7978f, 16.1348f)
                lineTo(20.6658f, 11.0027f)
                close()
                moveTo(17.6658f, 12.4016f)
                lineTo(19.1321f, 12.9353f)
                lineTo(17.2642f, 18.0674f)
                lineTo(15.7978f, 17.5337f)
                lineTo(17.6658f, 12.4016f)
                close()
                // The body is a rounded rectangle spanning about x 5.2 to 18.8 and y 3.3 to 20.7.
                // Its long sides are parallel to the bars.
                moveTo(17.5984f, 5.7432f)
                lineTo(11.7358f, 3.6011f)
                curveTo(10.9294f, 3.3075f, 10.0294f, 3.7272f, 9.7359f, 4.5337f)
                lineTo(5.4663f, 16.2642f)
                curveTo(5.1728f, 17.0706f, 5.5925f, 17.9706f, 6.3989f, 18.2642f)
                lineTo(12.2642f, 20.3989f)
                curveTo(13.0706f, 20.6925f, 13.9706f, 20.2728f, 14.2642f, 19.4663f)
                lineTo(18.5337f, 7.7358f)
                curveTo(18.8272f, 6.9294f, 18.4049f, 6.0367f, 17.5984f, 5.7432f)
                close()
                // The window is traced in the opposite rotation to the body, so their non-zero
                // winding counts cancel and it stays unpainted. Tracing it in the same rotation as
                // the body would fill it in.
                moveTo(13.5984f, 16.7332f)
                lineTo(7.7332f, 14.5984f)
                lineTo(10.4016f, 7.2668f)
                lineTo(16.2668f, 9.4016f)
                lineTo(13.5984f, 16.7332f)
                close()
            }
        }
    }.build()

    return vibrateIcon!!
}
