/*
 * Builds a 25-by-24 Compose ImageVector of a rounded triangle outline enclosing a vertical bar
 * over a small square, and exposes it as the Caution extension property. The first getter read
 * builds the vector and stores it in _caution, and later reads return that same instance. The
 * receiver is never read, so every IconsOutlinedSet value gets the one cached vector.
 */
package app.icons2

import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

/**
 * Null until the first read of Caution, then set once and never cleared.
 */
private var _caution: ImageVector? = null

public val IconsOutlinedSet.Caution: ImageVector
    get() {
        if (_caution != null) {
            // Kotlin cannot smart-cast a mutable top-level var after the null check, so the !! is
            // needed here and on the final return.
            return _caution!!
        }
        _caution = ImageVector.Builder(
            name = "Caution",
            defaultWidth = 25.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 25.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The path has only a fill, so the stroke settings have no effect. EvenOdd makes
            // nested subpaths alternate between filled and empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(10.5059f, 3.4056f)
                curveTo(11.7532f, 2.6657f, 13.3675f, 2.9625f, 14.2638f, 4.0965f)
                lineTo(14.372f, 4.2426f)
                lineTo(21.4953f, 14.5147f)
                curveTo(21.8263f, 14.9919f, 22.0034f, 15.5572f, 22.0034f, 16.1362f)
                curveTo(22.0034f, 17.6613f, 20.7998f, 18.908f, 19.2822f, 18.9951f)
                lineTo(19.1123f, 19.0f)
                horizontalLineTo(4.8948f)
                curveTo(4.3122f, 19.0f, 3.7432f, 18.8257f, 3.2624f, 18.4998f)
                curveTo(1.9952f, 17.6411f, 1.6345f, 15.9604f, 2.4101f, 14.6718f)
                lineTo(2.5086f, 14.5192f)
                lineTo(9.6028f, 4.2471f)
                curveTo(9.7638f, 4.0139f, 9.9586f, 3.8059f, 10.1805f, 3.6297f)
                lineTo(10.352f, 3.5036f)
                lineTo(10.5059f, 3.4056f)
                close()
                // This is an inset inner triangle. Points inside both triangles are covered twice
                // and stay empty, which leaves only the band between them.
                moveTo(12.8929f, 5.249f)
                curveTo(12.5499f, 4.7545f, 11.8672f, 4.629f, 11.368f, 4.9687f)
                curveTo(11.2937f, 5.0193f, 11.2261f, 5.0786f, 11.1667f, 5.1453f)
                lineTo(11.0839f, 5.2508f)
                lineTo(3.9897f, 15.5228f)
                curveTo(3.6477f, 16.018f, 3.7757f, 16.694f, 4.2756f, 17.0327f)
                curveTo(4.4215f, 17.1316f, 4.5888f, 17.1937f, 4.7631f, 17.2146f)
                lineTo(4.8948f, 17.2225f)
                horizontalLineTo(19.1123f)
                curveTo(19.718f, 17.2225f, 20.2089f, 16.7361f, 20.2089f, 16.1362f)
                curveTo(20.2089f, 15.9605f, 20.1659f, 15.7881f, 20.0845f, 15.6335f)
                lineTo(20.0162f, 15.5211f)
                lineTo(12.8929f, 5.249f)
                close()
                // The square spans x 10.98 to 12.97 and y 13.86 to 15.84 and lies inside both
                // triangles, so it is covered three times and filled.
                moveTo(10.9758f, 13.8628f)
                horizontalLineTo(12.9696f)
                verticalLineTo(15.8378f)
                horizontalLineTo(10.9758f)
                verticalLineTo(13.8628f)
                close()
                // The bar spans y 7.44 to 11.89 over the same x range and is also covered three
                // times, so it is filled.
                moveTo(10.9758f, 7.4439f)
                horizontalLineTo(12.9696f)
                verticalLineTo(11.8877f)
                horizontalLineTo(10.9758f)
                verticalLineTo(7.4439f)
                close()
            }
        }.build()
        return _caution!!
    }
