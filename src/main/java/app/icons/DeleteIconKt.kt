/*
 * Supplies an ImageVector as an extension property on IconsRegularSet, drawn as one even-odd
 * filled black outline on a 24 by 24 viewport. The getter builds the vector on first read, keeps
 * it in a file-private variable, and returns that same instance on later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

// Built on first access, then reused.
private var deleteCache: ImageVector? = null

val IconsRegularSet.Delete: ImageVector
    get() {
        // Copying the mutable top-level variable into a local lets the null check smart-cast it,
        // which Kotlin does not allow directly on a var property.
        val cached = deleteCache
        if (cached != null) return cached
        val built = ImageVector.Builder(
            name = "DeleteFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling treats a point as inside only when a ray from it crosses the
            // outline an odd number of times.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(14.0f, 5.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(5.0f)
                // Rounded corners are cubic curves spanning 2 units, for example from (8, 5) to
                // about (9.85, 3.01), then a short line to (10, 3).
                curveTo(8.0f, 3.9456f, 8.8159f, 3.0818f, 9.8507f, 3.0055f)
                lineTo(10.0f, 3.0f)
                horizontalLineTo(14.0f)
                curveTo(15.0544f, 3.0f, 15.9182f, 3.8159f, 15.9945f, 4.8507f)
                lineTo(16.0f, 5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(19.0f)
                curveTo(19.0f, 20.0544f, 18.1841f, 20.9182f, 17.1493f, 20.9945f)
                lineTo(17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(5.9456f, 21.0f, 5.0818f, 20.1841f, 5.0055f, 19.1493f)
                lineTo(5.0f, 19.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(5.0f)
                close()
            }
        }.build()
        deleteCache = built
        return built
    }
