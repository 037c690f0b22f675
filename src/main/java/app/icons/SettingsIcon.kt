/*
 * Lazily builds a 24 by 24 black vector image and caches it in a file-private field, so later
 * reads of the extension property return the same ImageVector. Its single EvenOdd path has two
 * subpaths. The first is a notched outer outline spanning about x 2.34 to 21.54 and y 2.5 to 21.5.
 * The second is a circle of radius 4 centred at (12, 12), which the fill rule turns into a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

public val IconsRegularSet.Settings: ImageVector
    get() {
        // Skips the build once the field holds an image; nothing in this file clears it.
        if (_settings != null) {
            return _settings!!
        }
        // Default size and viewport are both 24, so path coordinates read directly as dp at
        // default size.
        _settings = Builder(name = "SettingsFill", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Null stroke means only the fill is drawn. Both subpaths run clockwise on screen, so
            // under NonZero the inner circle would be filled; EvenOdd is what keeps it empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The outline starts at the right end of the flat top edge at y = 2.5 and runs
                // clockwise, alternating short lines and curves through each notch.
                moveTo(14.7373f, 2.5f)
                lineTo(15.12f, 4.628f)
                lineTo(15.2392f, 4.6817f)
                curveTo(15.5602f, 4.8305f, 15.8566f, 4.9862f, 16.1328f, 5.152f)
                lineTo(16.4025f, 5.3213f)
                lineTo(16.561f, 5.431f)
                lineTo(16.8455f, 5.3039f)
                lineTo(18.5692f, 4.5892f)
                lineTo(21.5327f, 9.4485f)
                lineTo(20.2459f, 10.5561f)
                lineTo(19.846f, 10.905f)
                lineTo(19.8724f, 11.1049f)
                curveTo(19.8912f, 11.264f, 19.9054f, 11.4152f, 19.9149f, 11.5627f)
                lineTo(19.9256f, 11.782f)
                lineTo(19.9292f, 11.999f)
                curveTo(19.9292f, 12.2361f, 19.9163f, 12.4712f, 19.8899f, 12.7296f)
                lineTo(19.8589f, 12.9968f)
                lineTo(19.845f, 13.092f)
                lineTo(20.1074f, 13.3234f)
                lineTo(21.5379f, 14.5427f)
                lineTo(18.5752f, 19.3983f)
                lineTo(16.8533f, 18.6982f)
                lineTo(16.571f, 18.572f)
                curveTo(16.2799f, 18.7834f, 15.977f, 18.9727f, 15.6631f, 19.1387f)
                lineTo(15.3456f, 19.2969f)
                lineTo(15.115f, 19.397f)
                lineTo(14.7377f, 21.5f)
                // Flat bottom edge at y = 21.5, running from x 14.74 back to 9.14 and roughly
                // mirroring the top edge.
                horizontalLineTo(9.1438f)
                lineTo(8.77f, 19.415f)
                lineTo(8.6423f, 19.363f)
                curveTo(8.3634f, 19.2398f, 8.0901f, 19.0941f, 7.8193f, 18.925f)
                lineTo(7.5492f, 18.7479f)
                lineTo(7.306f, 18.574f)
                lineTo(6.9569f, 18.7292f)
                lineTo(5.3008f, 19.3878f)
                lineTo(2.3445f, 14.5427f)
                lineTo(3.6448f, 13.4358f)
                lineTo(3.969f, 13.151f)
                lineTo(3.9365f, 12.8926f)
                curveTo(3.9177f, 12.7334f, 3.9035f, 12.5821f, 3.894f, 12.4346f)
                lineTo(3.8833f, 12.2156f)
                lineTo(3.8796f, 11.999f)
                curveTo(3.8796f, 11.7634f, 3.8926f, 11.5289f, 3.919f, 11.2707f)
                lineTo(3.9499f, 11.0036f)
                lineTo(3.971f, 10.848f)
                lineTo(3.8195f, 10.7145f)
                lineTo(2.3452f, 9.4552f)
                lineTo(5.3072f, 4.6007f)
                lineTo(7.0295f, 5.301f)
                lineTo(7.311f, 5.426f)
                curveTo(7.6002f, 5.2185f, 7.9042f, 5.0294f, 8.2194f, 4.8626f)
                lineTo(8.5382f, 4.7034f)
                lineTo(8.766f, 4.602f)
                lineTo(9.1441f, 2.5f)
                horizontalLineTo(14.7373f)
                close()
                // Four cubic curves through (16, 12), (12, 16), (8, 12) and back approximate a
                // circle of radius 4. Each control point sits 2.2091 from its end point, about
                // 0.552 of the radius.
                moveTo(12.0f, 8.0f)
                curveTo(14.2092f, 8.0f, 16.0f, 9.7909f, 16.0f, 12.0f)
                curveTo(16.0f, 14.2091f, 14.2092f, 16.0f, 12.0f, 16.0f)
                curveTo(9.7909f, 16.0f, 8.0f, 14.2091f, 8.0f, 12.0f)
                curveTo(8.0f, 9.7909f, 9.7909f, 8.0f, 12.0f, 8.0f)
                close()
            }
        }
            .build()
        return _settings!!
    }

/**
 * Cached image, which stays null until it is first built.
 */
private var _settings: ImageVector? = null
