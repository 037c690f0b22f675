/*
 * Supplies a 24×24 ice cream outline on IconsOutlinedSet, created the first time the getter runs
 * and cached in a file-private field for later reads. A single NonZero path holds three contours:
 * the outer silhouette of scoop and cone, then a cone interior and a scoop interior. The two
 * interiors cut holes, leaving lines about 2 units thick.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.icecream: ImageVector
    get() {
        if (_icecream != null) {
            return _icecream!!
        }
        _icecream = Builder(name = "Icecream", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // The outer contour sweeps from (18.38, 6.24) over the top at y = 1 and down
                    // the left lobe of radius 4 centred at (7, 10). It then runs along the cone to
                    // a rounded tip near (12, 22) and back up the right lobe centred at (17, 10).
                    moveTo(18.38f, 6.24f)
                    curveTo(17.79f, 3.24f, 15.14f, 1.0f, 12.0f, 1.0f)
                    curveTo(8.86f, 1.0f, 6.21f, 3.24f, 5.62f, 6.24f)
                    curveTo(4.08f, 6.81f, 3.0f, 8.29f, 3.0f, 10.0f)
                    curveTo(3.0f, 12.21f, 4.79f, 14.0f, 7.0f, 14.0f)
                    curveTo(7.12f, 14.0f, 7.23f, 13.98f, 7.34f, 13.98f)
                    lineTo(11.1725f, 21.2884f)
                    curveTo(11.5493f, 22.007f, 12.5798f, 22.0013f, 12.9487f, 21.2787f)
                    lineTo(16.68f, 13.97f)
                    curveTo(16.79f, 13.98f, 16.89f, 14.0f, 17.0f, 14.0f)
                    curveTo(19.21f, 14.0f, 21.0f, 12.21f, 21.0f, 10.0f)
                    curveTo(21.0f, 8.29f, 19.92f, 6.81f, 18.38f, 6.24f)
                    close()
                    // This triangle is traced in the opposite direction to the outer contour.
                    // NonZero filling therefore leaves it empty, which hollows out the cone below
                    // the scoop.
                    moveTo(12.05f, 18.63f)
                    lineTo(9.32f, 13.42f)
                    curveTo(10.15f, 13.79f, 11.06f, 14.0f, 12.0f, 14.0f)
                    curveTo(12.95f, 14.0f, 13.88f, 13.79f, 14.72f, 13.4f)
                    lineTo(12.05f, 18.63f)
                    close()
                    // The scoop's inner edge also runs opposite to the outer contour. Its side
                    // lobes have radius 2 around the same centres as the outer radius-4 lobes, and
                    // its top sits at y = 3 against the outer y = 1, so the outline is 2 units
                    // wide. The short straight steps near (15.05, 10.9) and (8.95, 10.9) form the
                    // notches where the lobes meet the middle.
                    moveTo(17.0f, 12.0f)
                    curveTo(16.48f, 12.0f, 15.99f, 11.8f, 15.61f, 11.44f)
                    lineTo(15.05f, 10.9f)
                    lineTo(14.39f, 11.32f)
                    curveTo(13.68f, 11.76f, 12.86f, 12.0f, 12.0f, 12.0f)
                    curveTo(11.14f, 12.0f, 10.32f, 11.76f, 9.61f, 11.31f)
                    lineTo(8.95f, 10.9f)
                    lineTo(8.39f, 11.44f)
                    curveTo(8.01f, 11.79f, 7.52f, 12.0f, 7.0f, 12.0f)
                    curveTo(5.9f, 12.0f, 5.0f, 11.11f, 5.0f, 10.0f)
                    curveTo(5.0f, 9.02f, 5.72f, 8.18f, 6.68f, 8.03f)
                    lineTo(7.45f, 7.9f)
                    lineTo(7.51f, 7.12f)
                    curveTo(7.71f, 4.8f, 9.66f, 3.0f, 12.0f, 3.0f)
                    curveTo(14.34f, 3.0f, 16.29f, 4.8f, 16.48f, 7.12f)
                    lineTo(16.54f, 7.9f)
                    lineTo(17.31f, 8.02f)
                    curveTo(18.28f, 8.18f, 19.0f, 9.01f, 19.0f, 10.0f)
                    curveTo(19.0f, 11.1f, 18.1f, 12.0f, 17.0f, 12.0f)
                    close()
                }
            }
        }.build()
        return _icecream!!
    }

private var _icecream: ImageVector? = null
