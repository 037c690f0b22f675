/*
 * Builds a 24 by 24 dp vector holding one filled circle of radius 4 centred in the viewport. It is
 * exposed as an extension property on IconsRegularSet and cached in a file-private variable after
 * the first read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var originIcon: ImageVector? = null

val IconsRegularSet.origin: ImageVector get() {
    if (originIcon != null) {
        return originIcon!!
    }
    originIcon = ImageVector.Builder(
        name = "OriginFill",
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
                moveTo(12.0f, 12.0f)
                // The relative move shifts the start from the centre (12, 12) to the left edge (8,
                // 12). Two radius-4 half-circle arcs then go 8 units right to (16, 12) and 8 units
                // back, which closes the circle.
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
            }
        }
    }.build()

    return originIcon!!
}
