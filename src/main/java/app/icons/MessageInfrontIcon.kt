/*
 * Lazily creates the IconsRegularSet.MessageInfront image and keeps it in a file-private cache for
 * later reads. One black even-odd path draws a rounded outline from (3, 3) to (21, 18) with a tail
 * reaching down to (3, 22). It also draws three 2-by-2 squares at y 9 to 11, which the even-odd
 * rule leaves unfilled.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var cache: ImageVector? = null

val IconsRegularSet.MessageInfront: ImageVector
    get() {
        // Returns the cached image, so the path data below runs only while the cache is empty.
        if (cache != null) return cache!!

        cache = ImageVector.Builder(
            name = "MessageInfrontFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {

            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Внешний контур облачка сообщения (с хвостиком)
                moveTo(19f, 3f)
                horizontalLineTo(5f)
                curveTo(3.9f, 3f, 3.01f, 3.9f, 3.01f, 5f)
                // The left edge runs straight down to y 22 and then back up to (7, 18), forming a
                // tail below the body's bottom edge at y 18.
                lineTo(3f, 22f)
                lineTo(7f, 18f)
                horizontalLineTo(19f)
                curveTo(20.1f, 18f, 21f, 17.1f, 21f, 16f)
                verticalLineTo(5f)
                curveTo(21f, 3.9f, 20.1f, 3f, 19f, 3f)
                close()

                // Первая точка (9, 11)
                moveTo(9f, 11f)
                horizontalLineTo(7f)
                verticalLineTo(9f)
                horizontalLineTo(9f)
                verticalLineTo(11f)
                close()

                // Вторая точка (13, 11)
                moveTo(13f, 11f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                close()

                // Третья точка (17, 11)
                moveTo(17f, 11f)
                horizontalLineTo(15f)
                verticalLineTo(9f)
                horizontalLineTo(17f)
                verticalLineTo(11f)
                close()
            }
        }.build()

        // Non-null because the build result was assigned above.
        return cache!!
    }
