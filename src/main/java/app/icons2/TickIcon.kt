/*
 * Exposes a checkmark as a 24×24 ImageVector on IconsOutlinedSet, built on first read and cached
 * in the file-private _tick for every later read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.tick: ImageVector
    get() {
        // A cached vector skips the builder; only the first read constructs the path.
        if (_tick != null) {
            return _tick!!
        }
        _tick = Builder(name = "Tick", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The corner is at (10, 18), the short arm runs up-left to (5.05, 13.05) and the
                // long arm up-right to (19.9, 8.1). The inner corner at (10, 15.17) sits 2√2 above
                // the outer one, giving strokes 2 units thick.
                moveTo(5.0503f, 13.0503f)
                lineTo(6.4645f, 11.636f)
                lineTo(10.0f, 15.1723f)
                lineTo(18.4853f, 6.6863f)
                lineTo(19.8995f, 8.1005f)
                lineTo(10.0f, 18.0f)
                lineTo(5.0503f, 13.0503f)
                close()
            }
        }
        .build()
        return _tick!!
    }

private var _tick: ImageVector? = null
