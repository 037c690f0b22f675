/*
 * Exposes the Park outlined icon on IconsOutlinedSet, built on the first read of the getter and
 * cached in a private field for later reads. One black path inside a group draws a capsule on a
 * short stem, hollowed out except for a branched bar.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.Park: ImageVector
    get() {
        if (_Park != null) {
            return _Park!!
        }
        _Park = ImageVector.Builder(
            name = "Park",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // An empty PathData yields an empty clip list, which Compose treats as no clipping, so
            // this group only wraps the path.
            group(
                clipPathData = PathData {
                }
            ) {
                // With no pathFillType the non-zero rule applies; the outer contour winds
                // clockwise on screen and the inner one counterclockwise, so the winding cancels
                // to 0 inside the hole.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineMiter = 4.0f,
                ) {
                    // Outer contour: a radius-7 semicircle about (12, 7) on top, straight sides at
                    // x 5 and 19, a rounded bottom, and the stem between x 11 and 13 down to y 24.
                    moveTo(12.0f, 0.0f)
                    curveTo(15.866f, 0.0f, 19.0f, 3.134f, 19.0f, 7.0f)
                    verticalLineTo(13.0f)
                    curveTo(19.0f, 16.5261f, 16.3928f, 19.4433f, 13.001f, 19.929f)
                    lineTo(13.0f, 24.0f)
                    horizontalLineTo(11.0f)
                    lineTo(11.0f, 19.9291f)
                    curveTo(7.6077f, 19.4439f, 5.0f, 16.5265f, 5.0f, 13.0f)
                    verticalLineTo(7.0f)
                    curveTo(5.0f, 3.134f, 8.134f, 0.0f, 12.0f, 0.0f)
                    close()
                    // The inner contour is inset by 2 and detours up x 11 to y 6 and back down x
                    // 13 with side notches, so that bar and its branches stay outside the hole and
                    // remain filled.
                    moveTo(12.0f, 2.0f)
                    curveTo(9.3112f, 2.0f, 7.1182f, 4.1223f, 7.0046f, 6.7831f)
                    lineTo(7.0f, 7.0f)
                    verticalLineTo(13.0f)
                    curveTo(7.0f, 15.4189f, 8.7177f, 17.4366f, 10.9998f, 17.8999f)
                    lineTo(11.0f, 11.571f)
                    lineTo(8.4485f, 9.8691f)
                    lineTo(9.5584f, 8.2054f)
                    lineTo(11.0f, 9.167f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(13.132f)
                    lineTo(14.4047f, 12.2061f)
                    lineTo(15.506f, 13.8756f)
                    lineTo(13.0f, 15.528f)
                    lineTo(13.0009f, 17.8998f)
                    curveTo(15.2141f, 17.4501f, 16.8963f, 15.5385f, 16.9954f, 13.2169f)
                    lineTo(17.0f, 13.0f)
                    verticalLineTo(7.0f)
                    curveTo(17.0f, 4.2386f, 14.7614f, 2.0f, 12.0f, 2.0f)
                    close()
                }
            }
        }
        .build()

        return _Park!!
    }

private var _Park: ImageVector? = null
