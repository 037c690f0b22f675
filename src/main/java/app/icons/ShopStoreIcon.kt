/*
 * Builds IconsRegularSet.ShopStore once and returns the cached ImageVector on every later read.
 * One black path in a group holds three subpaths: a bar from y 4 to 6, a body from y 7 to 20, and
 * a 6-by-4 rectangle inside the body. The fill rule is NonZero, so the rectangle shows as a hole
 * because it winds opposite to the body.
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

private var cache: ImageVector? = null

val IconsRegularSet.ShopStore: ImageVector
    get() {
        if (cache != null) return cache!!

        cache = ImageVector.Builder(
            name = "ShopStoreFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Группа с вырезом
            group {
                // The stroke is null, so the stroke settings have no visible effect. Only the fill
                // and the NonZero rule shape the result.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Верхняя часть крыши (навес)
                    moveTo(20.0f, 4.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(4.0f)
                    close()

                    // Основное тело здания
                    moveTo(21.0f, 14.0f)
                    verticalLineTo(12.0f)
                    lineTo(20.0f, 7.0f)
                    horizontalLineTo(4.0f)
                    lineTo(3.0f, 12.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(14.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(21.0f)
                    close()

                    // Вырез
                    moveTo(12.0f, 18.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(18.0f)
                    close()
                }
            }
        }.build()

        // Non-null since the cache was assigned just above.
        return cache!!
    }
