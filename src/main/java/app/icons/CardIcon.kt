/*
 * Builds the IconsRegularSet.Card image once on first read and returns the same cached ImageVector
 * afterwards. It uses two black paths on a 24-unit viewport. The first is a band from y 4 to 9
 * with rounded top corners. The second is a block from y 11 to 20 with rounded bottom corners and
 * a rectangular hole. The unfilled strip from y 9 to 11 separates the two paths.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Per-file cache, null until the first read builds the image.
 */
private var cache: ImageVector? = null

val IconsRegularSet.Card: ImageVector
    get() {
        if (cache != null) {
            return cache!!
        }

        val builder = ImageVector.Builder(
            name = "CardFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )

        // This path has one closed subpath, so the default fill rule gives a plain solid band.
        builder.path(fill = SolidColor(Color(0xFF000000))) {
            // Верхняя полоса
            moveTo(20f, 4f)
            // Rounds the corner from (20, 4) to (22, 6). The top-left curve mirrors it.
            curveTo(21.0544f, 4f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
            lineTo(22f, 6f)
            verticalLineTo(9f)
            horizontalLineTo(2f)
            verticalLineTo(6f)
            curveTo(2f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
            lineTo(4f, 4f)
            horizontalLineTo(20f)
            close()
        }

        // All arguments match the defaults except EvenOdd, which turns the second subpath into a
        // hole.
        builder.path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
            // Нижняя часть с прорезью (EvenOdd создает эффект отверстия)
            moveTo(2f, 11f)
            horizontalLineTo(22f)
            verticalLineTo(18f)
            curveTo(22f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
            lineTo(20f, 20f)
            horizontalLineTo(4f)
            curveTo(2.9456f, 20f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
            lineTo(2f, 18f)
            verticalLineTo(11f)
            close()

            // Вырезанный прямоугольник
            moveTo(10.0166f, 14f)
            horizontalLineTo(5.9951f)
            verticalLineTo(16f)
            horizontalLineTo(10.0166f)
            verticalLineTo(14f)
            close()
        }

        // Stored before returning so the next read takes the early return.
        cache = builder.build()
        return cache!!
    }
