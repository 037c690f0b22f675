/*
 * Lazily builds a 24 by 24 unit cancel icon, a ring with an X inside, and caches it in a
 * file-private field, so every read after the first returns the same ImageVector. One even-odd
 * path carries both circles and the cross.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.vector.ImageVector

private var _Cancel: ImageVector? = null

/**
 * Peruuta-ikoni: ympyrän reunus, jonka sisällä on risti.
 */
public val IconsOutlinedSet.Cancel: ImageVector get() {
    // Copying the mutable top-level var into a local lets the null check smart-cast without
    // needing !!.
    val res = _Cancel
    if (res != null) return res

    _Cancel = Builder(
        name = "Cancel",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black), strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, pathFillType = PathFillType.EvenOdd) {
            moveTo(12f, 2f)
            // Each quarter of the radius-10 circle is one cubic curve whose control points sit
            // 5.5228 units, about 0.5523 of the radius, from its ends; the inner circle uses
            // 4.4183 for its radius of 8.
            curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
            curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
            curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
            curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
            close()
            // Sisempi ympyrä jää evenOdd-täytöllä tyhjäksi, joten näkyviin jää vain reunus.
            moveTo(12f, 4f)
            curveTo(7.5817f, 4f, 4f, 7.5817f, 4f, 12f)
            curveTo(4f, 16.4183f, 7.5817f, 20f, 12f, 20f)
            curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
            curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
            close()

            // Risti
            moveTo(14.1213f, 8.4645f)
            // The twelve-point X is turned 45 degrees, with arms 2 units wide whose ends reach 4
            // units from the centre, inside the radius-8 hole, so even-odd filling paints it
            // again.
            lineTo(15.5355f, 9.8787f)
            lineTo(13.414f, 12f)
            lineTo(15.5355f, 14.1213f)
            lineTo(14.1213f, 15.5355f)
            lineTo(12f, 13.414f)
            lineTo(9.8787f, 15.5355f)
            lineTo(8.4645f, 14.1213f)
            lineTo(10.586f, 12f)
            lineTo(8.4645f, 9.8787f)
            lineTo(9.8787f, 8.4645f)
            lineTo(12f, 10.586f)
            lineTo(14.1213f, 8.4645f)
            close()
        }
    }.build()

    return _Cancel!!
}
