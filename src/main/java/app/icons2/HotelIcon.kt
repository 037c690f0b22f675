/*
 * Builds an outlined icon from one NonZero-filled path with nine subpaths and caches it in a
 * private file-level field the first time Hotel is read. An outer contour draws a frame with a
 * rounded base bar. A contour traced the opposite way hollows the frame but leaves a notch at the
 * bottom. A small reversed rectangle cuts a slot into that notch, and four pills traced the same
 * way as the outer contour fill again inside the hollow. Each subpath adds or removes fill
 * according to its direction, not its position in the list.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.Hotel: ImageVector
    get() {
        // Every read after the first returns the stored instance, so the path commands below run
        // only once.
        if (_hotel != null) {
            return _hotel!!
        }
        // The viewport matches the 24 dp default size, so one path unit is 1 dp at default size.
        _hotel = ImageVector.Builder(
            name = "Hotel",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group has only default arguments, so it applies no transform to the path.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Each pill is a 3×2 stadium, here spanning x 13 to 16 and y 6 to 8. Each
                    // curveTo is an eighth of a circle of radius 1. For example, (15,8) to
                    // (15.7071,7.7071) turns 45 degrees about centre (15,7), because 0.7071 is sin
                    // 45°. The pill runs right along its bottom and then up, the same screen
                    // direction as the outer contour. Inside the hollow the winding is 0, so the
                    // pill raises it to +1 and it is filled.
                    moveTo(14.0f, 8.0f)
                    horizontalLineTo(15.0f)
                    curveTo(15.2652f, 8.0f, 15.5196f, 7.8946f, 15.7071f, 7.7071f)
                    curveTo(15.8946f, 7.5196f, 16.0f, 7.2652f, 16.0f, 7.0f)
                    curveTo(16.0f, 6.7348f, 15.8946f, 6.4804f, 15.7071f, 6.2929f)
                    curveTo(15.5196f, 6.1054f, 15.2652f, 6.0f, 15.0f, 6.0f)
                    horizontalLineTo(14.0f)
                    curveTo(13.7348f, 6.0f, 13.4804f, 6.1054f, 13.2929f, 6.2929f)
                    curveTo(13.1054f, 6.4804f, 13.0f, 6.7348f, 13.0f, 7.0f)
                    curveTo(13.0f, 7.2652f, 13.1054f, 7.5196f, 13.2929f, 7.7071f)
                    curveTo(13.4804f, 7.8946f, 13.7348f, 8.0f, 14.0f, 8.0f)
                    close()
                    // Same pill, 4 units lower at y 10 to 12; the next two pills repeat both of
                    // these 5 units left, at x 8 to 11.
                    moveTo(14.0f, 12.0f)
                    horizontalLineTo(15.0f)
                    curveTo(15.2652f, 12.0f, 15.5196f, 11.8946f, 15.7071f, 11.7071f)
                    curveTo(15.8946f, 11.5196f, 16.0f, 11.2652f, 16.0f, 11.0f)
                    curveTo(16.0f, 10.7348f, 15.8946f, 10.4804f, 15.7071f, 10.2929f)
                    curveTo(15.5196f, 10.1054f, 15.2652f, 10.0f, 15.0f, 10.0f)
                    horizontalLineTo(14.0f)
                    curveTo(13.7348f, 10.0f, 13.4804f, 10.1054f, 13.2929f, 10.2929f)
                    curveTo(13.1054f, 10.4804f, 13.0f, 10.7348f, 13.0f, 11.0f)
                    curveTo(13.0f, 11.2652f, 13.1054f, 11.5196f, 13.2929f, 11.7071f)
                    curveTo(13.4804f, 11.8946f, 13.7348f, 12.0f, 14.0f, 12.0f)
                    close()
                    moveTo(9.0f, 8.0f)
                    horizontalLineTo(10.0f)
                    curveTo(10.2652f, 8.0f, 10.5196f, 7.8946f, 10.7071f, 7.7071f)
                    curveTo(10.8946f, 7.5196f, 11.0f, 7.2652f, 11.0f, 7.0f)
                    curveTo(11.0f, 6.7348f, 10.8946f, 6.4804f, 10.7071f, 6.2929f)
                    curveTo(10.5196f, 6.1054f, 10.2652f, 6.0f, 10.0f, 6.0f)
                    horizontalLineTo(9.0f)
                    curveTo(8.7348f, 6.0f, 8.4804f, 6.1054f, 8.2929f, 6.2929f)
                    curveTo(8.1054f, 6.4804f, 8.0f, 6.7348f, 8.0f, 7.0f)
                    curveTo(8.0f, 7.2652f, 8.1054f, 7.5196f, 8.2929f, 7.7071f)
                    curveTo(8.4804f, 7.8946f, 8.7348f, 8.0f, 9.0f, 8.0f)
                    close()
                    moveTo(9.0f, 12.0f)
                    horizontalLineTo(10.0f)
                    curveTo(10.2652f, 12.0f, 10.5196f, 11.8946f, 10.7071f, 11.7071f)
                    curveTo(10.8946f, 11.5196f, 11.0f, 11.2652f, 11.0f, 11.0f)
                    curveTo(11.0f, 10.7348f, 10.8946f, 10.4804f, 10.7071f, 10.2929f)
                    curveTo(10.5196f, 10.1054f, 10.2652f, 10.0f, 10.0f, 10.0f)
                    horizontalLineTo(9.0f)
                    curveTo(8.7348f, 10.0f, 8.4804f, 10.1054f, 8.2929f, 10.2929f)
                    curveTo(8.1054f, 10.4804f, 8.0f, 10.7348f, 8.0f, 11.0f)
                    curveTo(8.0f, 11.2652f, 8.1054f, 11.5196f, 8.2929f, 11.7071f)
                    curveTo(8.4804f, 11.8946f, 8.7348f, 12.0f, 9.0f, 12.0f)
                    close()
                    // The outer contour goes up the right side at x 20, across the top at y 2 with
                    // radius-1 corners, and down the left side at x 4. It then rounds a base bar
                    // from x 2 to 22 and y 20 to 22, whose ends are radius-1 half circles, giving
                    // winding +1 everywhere inside.
                    moveTo(21.0f, 20.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(3.0f)
                    curveTo(20.0f, 2.7348f, 19.8946f, 2.4804f, 19.7071f, 2.2929f)
                    curveTo(19.5196f, 2.1054f, 19.2652f, 2.0f, 19.0f, 2.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.7348f, 2.0f, 4.4804f, 2.1054f, 4.2929f, 2.2929f)
                    curveTo(4.1054f, 2.4804f, 4.0f, 2.7348f, 4.0f, 3.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(3.0f)
                    curveTo(2.7348f, 20.0f, 2.4804f, 20.1054f, 2.2929f, 20.2929f)
                    curveTo(2.1054f, 20.4804f, 2.0f, 20.7348f, 2.0f, 21.0f)
                    curveTo(2.0f, 21.2652f, 2.1054f, 21.5196f, 2.2929f, 21.7071f)
                    curveTo(2.4804f, 21.8946f, 2.7348f, 22.0f, 3.0f, 22.0f)
                    horizontalLineTo(21.0f)
                    curveTo(21.2652f, 22.0f, 21.5196f, 21.8946f, 21.7071f, 21.7071f)
                    curveTo(21.8946f, 21.5196f, 22.0f, 21.2652f, 22.0f, 21.0f)
                    curveTo(22.0f, 20.7348f, 21.8946f, 20.4804f, 21.7071f, 20.2929f)
                    curveTo(21.5196f, 20.1054f, 21.2652f, 20.0f, 21.0f, 20.0f)
                    close()
                    // This slot rectangle spans x 11 to 13 and y 16 to 20 and is traced left, up,
                    // right, down, opposite to the outer contour. It sits in the notch, where the
                    // winding is +1, so it brings that area to 0 and opens a gap.
                    moveTo(13.0f, 20.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(20.0f)
                    close()
                    // The inner contour, also traced opposite to the outer one, covers x 6 to 18
                    // and y 4 to 20. It leaves out a notch from x 9 to 15 and y 14 to 20 whose top
                    // corners have radius 1. Inside it the winding nets to 0, which leaves 2-unit
                    // walls. The notch keeps +1 and stays solid.
                    moveTo(18.0f, 20.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(15.0f)
                    curveTo(15.0f, 14.7348f, 14.8946f, 14.4804f, 14.7071f, 14.2929f)
                    curveTo(14.5196f, 14.1054f, 14.2652f, 14.0f, 14.0f, 14.0f)
                    horizontalLineTo(10.0f)
                    curveTo(9.7348f, 14.0f, 9.4804f, 14.1054f, 9.2929f, 14.2929f)
                    curveTo(9.1054f, 14.4804f, 9.0f, 14.7348f, 9.0f, 15.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(20.0f)
                    close()
                }
            }
        }.build()
        // The !! is needed again because the mutable field cannot be smart-cast.
        return _hotel!!
    }

@Suppress("ObjectPropertyName")
private var _hotel: ImageVector? = null
