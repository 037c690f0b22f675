/*
 * Lazily builds a 24 by 24 unit check-mark icon, caching it in a file-private field so the builder
 * runs only on the first read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.vector.ImageVector

private var _SentChat: ImageVector? = null

/**
 * Lähetetyn viestin valintamerkki-ikoni; rakennetaan ensimmäisellä käytöllä ja pidetään muistissa.
 */
public val IconsOutlinedSet.SentChat: ImageVector get() {
    if (_SentChat != null) {
        return _SentChat!!
    }
    _SentChat = Builder(name = "SentChat", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        group {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // Six vertices trace the check as one polygon: bottom tip, left end, the short
                // arm's inner edge up to the notch at (9.4936, 15.5813), the long arm to the upper
                // right, and back; both arms are about 1.557 units thick, the 1.1008 offset times
                // the square root of 2.
                moveTo(9.4939f, 17.783f)
                lineTo(4.0f, 12.2893f)
                lineTo(5.1008f, 11.1885f)
                lineTo(9.4936f, 15.5813f)
                lineTo(19.7414f, 5.3334f)
                lineTo(20.8421f, 6.4341f)
                lineTo(9.4939f, 17.783f)
                close()
            }
        }
    }
    .build()
    return _SentChat!!
}
