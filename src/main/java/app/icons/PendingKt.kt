/*
 * Builds a 24 by 24 dp vector of a filled circle with three square holes in an even-odd path. It
 * is exposed as an extension property on IconsRegularSet and cached in a file-private variable
 * after the first read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var pendingIcon: ImageVector? = null

val IconsRegularSet.pending: ImageVector get() {
    if (pendingIcon != null) {
        return pendingIcon!!
    }
    pendingIcon = ImageVector.Builder(
        name = "PendingFill",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.Companion.EvenOdd,
        ) {
            // A circle of radius 10 around (12, 12), drawn as four quarter curves through the
            // points where x or y equals 2 or 22.
            moveTo(22.0f, 12.0f)
            curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f)
            curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            curveTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f)
            curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            close()
            // Three 2 by 2 squares sit on the row y 11 to 13, at x 7 to 9, 15 to 17 and 11 to 13,
            // and even-odd fill leaves each of them empty.
            moveTo(9.0f, 11.0f)
            horizontalLineTo(7.0f)
            verticalLineTo(13.0f)
            horizontalLineTo(9.0f)
            verticalLineTo(11.0f)
            close()
            moveTo(17.0f, 11.0f)
            horizontalLineTo(15.0f)
            verticalLineTo(13.0f)
            horizontalLineTo(17.0f)
            verticalLineTo(11.0f)
            close()
            // This square is traced in the opposite direction from the other two. Under NonZero
            // fill, only this one would stay a hole.
            moveTo(11.0f, 11.0f)
            horizontalLineTo(13.0f)
            verticalLineTo(13.0f)
            horizontalLineTo(11.0f)
            verticalLineTo(11.0f)
            close()
        }
    }.build()

    return pendingIcon!!
}
