/*
 * Lazily builds a 24 by 24 unit crossed-out crosshair icon and caches it in a file-private field
 * for later reads. One even-odd path draws three subpaths: a shape merging the diagonal slash with
 * the lower-left ring arc and the bottom and left ticks, a hole cut out of that shape, and a
 * separate upper-right ring arc with the top and right ticks.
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

private var _MyLocationDisabledNew: ImageVector? = null

/**
 * Yliviivattu sijainnin tähtäin -ikoni; rakennetaan ensimmäisellä käytöllä ja pidetään muistissa.
 */
public val IconsOutlinedSet.MyLocationDisabledNew: ImageVector get() {
    if (_MyLocationDisabledNew != null) {
        return _MyLocationDisabledNew!!
    }
    _MyLocationDisabledNew = Builder(name = "MyLocationDisabledNew", defaultWidth =
            24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
            24.0f).apply {
        group {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The slash is the band where y minus x stays within 1.414 either way, one unit on
                // each side of the top-left to bottom-right diagonal.
                moveTo(2.808f, 4.222f)
                lineTo(4.222f, 2.808f)
                lineTo(21.192f, 19.778f)
                lineTo(19.778f, 21.192f)
                // Leaving the slash at its lower edge, the outline follows the outer ring at
                // radius 7.938 and juts out to 22 and to 2 for the bottom and left ticks before
                // rejoining the slash at (5.68, 7.094).
                lineTo(16.905f, 18.32f)
                curveTo(15.7732f, 19.2012f, 14.4243f, 19.7603f, 13.001f, 19.938f)
                lineTo(13.0f, 22.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(19.938f)
                curveTo(9.2378f, 19.7155f, 7.5996f, 18.9131f, 6.3435f, 17.6572f)
                curveTo(5.0874f, 16.4013f, 4.2848f, 14.7632f, 4.062f, 13.001f)
                lineTo(2.0f, 13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(4.062f)
                curveTo(4.2394f, 9.5759f, 4.7984f, 8.2263f, 5.68f, 7.094f)
                lineTo(2.808f, 4.222f)
                close()
                // This D-shaped subpath, a radius-6 arc closed by a chord on the slash edge where
                // y minus x is 1.414, lies inside the first one, so even-odd filling hollows it
                // out and leaves a 2-unit ring wall joined to the slash.
                moveTo(6.0f, 12.0f)
                curveTo(6.0001f, 13.1012f, 6.3032f, 14.1811f, 6.8762f, 15.1215f)
                curveTo(7.4492f, 16.0618f, 8.2699f, 16.8264f, 9.2485f, 17.3314f)
                curveTo(10.2271f, 17.8364f, 11.3258f, 18.0623f, 12.4242f, 17.9844f)
                curveTo(13.5226f, 17.9066f, 14.5784f, 17.528f, 15.476f, 16.89f)
                lineTo(7.11f, 8.525f)
                curveTo(6.3867f, 9.5392f, 5.9986f, 10.7543f, 6.0f, 12.0f)
                close()
                moveTo(13.0f, 2.0f)
                lineTo(13.001f, 4.062f)
                curveTo(14.7632f, 4.2848f, 16.4013f, 5.0874f, 17.6572f, 6.3435f)
                curveTo(18.9131f, 7.5996f, 19.7155f, 9.2378f, 19.938f, 11.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(19.938f)
                curveTo(19.8474f, 13.731f, 19.6555f, 14.4458f, 19.368f, 15.124f)
                // The upper-right piece stops on the line where y minus x is -4.243, 3 units from
                // the diagonal, leaving a 2-unit gap to the slash's upper edge before its inner
                // radius-6 arc runs back.
                lineTo(17.797f, 13.554f)
                curveTo(18.0701f, 12.5364f, 18.0703f, 11.4649f, 17.7978f, 10.4471f)
                curveTo(17.5253f, 9.4294f, 16.9896f, 8.5014f, 16.2446f, 7.7564f)
                curveTo(15.4996f, 7.0114f, 14.5716f, 6.4757f, 13.5539f, 6.2032f)
                curveTo(12.5361f, 5.9307f, 11.4646f, 5.9309f, 10.447f, 6.204f)
                lineTo(8.875f, 4.634f)
                curveTo(9.5533f, 4.3453f, 10.2685f, 4.1525f, 11.0f, 4.061f)
                verticalLineTo(2.0f)
                horizontalLineTo(13.0f)
                close()
            }
        }
    }
    .build()
    return _MyLocationDisabledNew!!
}
