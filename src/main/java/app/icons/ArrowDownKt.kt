/*
 * Builds a 24 by 24 dp vector of a filled, downward-pointing triangle with rounded corners and
 * exposes it as an extension property on IconsRegularSet. The first read builds it and stores it
 * in a file-private variable, and later reads return that same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var arrowDownIcon: ImageVector? = null

val IconsRegularSet.arrowDown: ImageVector get() {
    if (arrowDownIcon != null) {
        return arrowDownIcon!!
    }
    arrowDownIcon = ImageVector.Builder(
        name = "ArrowDownFill",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            strokeLineMiter = 4.0f,
        ) {
            // The base runs along y = 10 from x 15.93 to 8.07, and the two slanted sides meet near
            // (12, 15.7), so the tip sits centred below the base.
            moveTo(15.9325f, 10.0f)
            horizontalLineTo(8.0675f)
            curveTo(7.6436f, 10.0f, 7.412f, 10.4944f, 7.6834f, 10.8201f)
            lineTo(11.6159f, 15.5391f)
            curveTo(11.8158f, 15.7789f, 12.1842f, 15.7789f, 12.3841f, 15.5391f)
            lineTo(16.3166f, 10.8201f)
            curveTo(16.588f, 10.4944f, 16.3564f, 10.0f, 15.9325f, 10.0f)
            close()
        }
    }.build()

    return arrowDownIcon!!
}
