/*
 * Builds a 24-by-24 minus sign the first time it is read and caches it in a file-private variable,
 * returning the cached vector on later reads; the receiver is never read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var cachedMinus: ImageVector? = null

val IconsOutlinedSet.Minus: ImageVector
    get() {
        cachedMinus?.let { return it }

        val imageVectorBuilder = ImageVector.Builder(
            name = "Minus",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        // A single rectangle, x 5..19 and y 11..13, 14 units wide and 2 tall, centred on the
        // viewport's middle line y 12; with one subpath the EvenOdd fill type changes nothing.
        imageVectorBuilder.addPath(
            pathData = PathData {
                moveTo(5.0f, 11.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(11.0f)
                close()
            },
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        )
        return imageVectorBuilder.build().also { cachedMinus = it }
    }
