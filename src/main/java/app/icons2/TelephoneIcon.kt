/*
 * Builds an outlined icon from one EvenOdd path and caches it in a private file-level field, so
 * Telephone constructs it on first read and reuses it. The first contour is a rounded body with a
 * tab hanging below its left half. The next four contours cut holes. Five small rectangles inside
 * the right-hand hole are filled again. Under EvenOdd a point is filled when it lies inside an odd
 * number of contours, so only nesting matters, not tracing direction.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.Telephone: ImageVector
    get() {
        // Every read after the first returns the stored vector without rebuilding it.
        if (_telephone != null) {
            return _telephone!!
        }
        _telephone = ImageVector.Builder(
            name = "Telephone",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The body spans x 3 to 21 and y 1 to 19, with radius-2 corners made of two
                    // curveTo calls each and a slight dip in the top edge down to y 1.27 near x 8.
                    // Between x 5 and 12 it drops a tab that ends in a half circle of radius 3.5
                    // centred on (8.5,19.5), reaching y 23.
                    moveTo(7.0f, 1.0f)
                    curveTo(7.365f, 1.0f, 7.707f, 1.098f, 8.001f, 1.268f)
                    curveTo(8.245f, 1.126f, 8.523f, 1.035f, 8.82f, 1.008f)
                    lineTo(9.0f, 1.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5046f, 0.9998f, 19.9906f, 1.1904f, 20.3605f, 1.5335f)
                    curveTo(20.7305f, 1.8766f, 20.9572f, 2.3468f, 20.995f, 2.85f)
                    lineTo(21.0f, 3.0f)
                    verticalLineTo(17.0f)
                    curveTo(21.0002f, 17.5046f, 20.8096f, 17.9906f, 20.4665f, 18.3605f)
                    curveTo(20.1234f, 18.7305f, 19.6532f, 18.9572f, 19.15f, 18.995f)
                    lineTo(19.0f, 19.0f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(19.5f)
                    curveTo(12.0001f, 20.3951f, 11.6572f, 21.2561f, 11.0419f, 21.9062f)
                    curveTo(10.4267f, 22.5563f, 9.5857f, 22.9459f, 8.692f, 22.995f)
                    lineTo(8.5f, 23.0f)
                    curveTo(7.6049f, 23.0001f, 6.7439f, 22.6572f, 6.0938f, 22.0419f)
                    curveTo(5.4437f, 21.4267f, 5.0541f, 20.5857f, 5.005f, 19.692f)
                    lineTo(5.0f, 19.5f)
                    verticalLineTo(19.0f)
                    curveTo(4.4954f, 19.0002f, 4.0094f, 18.8096f, 3.6395f, 18.4665f)
                    curveTo(3.2695f, 18.1234f, 3.0428f, 17.6532f, 3.005f, 17.15f)
                    lineTo(3.0f, 17.0f)
                    verticalLineTo(3.0f)
                    curveTo(2.9998f, 2.4954f, 3.1904f, 2.0094f, 3.5335f, 1.6394f)
                    curveTo(3.8766f, 1.2695f, 4.3468f, 1.0428f, 4.85f, 1.005f)
                    lineTo(5.0f, 1.0f)
                    horizontalLineTo(7.0f)
                    close()
                    // This hole inside the tab spans x 7 to 10 and ends in a radius-1.5 half
                    // circle on the same centre, leaving a ring 3.5 − 1.5 = 2 units thick.
                    moveTo(10.0f, 19.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(19.5f)
                    curveTo(6.9999f, 19.8484f, 7.1212f, 20.186f, 7.3429f, 20.4548f)
                    curveTo(7.5646f, 20.7236f, 7.8729f, 20.9068f, 8.215f, 20.973f)
                    lineTo(8.355f, 20.993f)
                    lineTo(8.5f, 21.0f)
                    curveTo(8.8729f, 21.0f, 9.2324f, 20.8611f, 9.5084f, 20.6104f)
                    curveTo(9.7844f, 20.3597f, 9.9572f, 20.0152f, 9.993f, 19.644f)
                    lineTo(10.0f, 19.5f)
                    verticalLineTo(19.0f)
                    close()
                    // Two rectangular holes span x 9 to 19 and x 5 to 7, both from y 3 to 17. The
                    // strip from x 7 to 9 and the 2-unit border keep a count of 1 and stay filled.
                    moveTo(19.0f, 3.0f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(3.0f)
                    close()
                    moveTo(7.0f, 3.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(3.0f)
                    close()
                    // Each rectangle from here lies inside the x 9 to 19 hole, so its points are
                    // inside three contours, an odd count, and are filled. The first four are 2×2
                    // squares at x 11 to 13 and 15 to 17, and y 9 to 11 and 13 to 15.
                    moveTo(13.0f, 13.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(13.0f)
                    close()
                    moveTo(17.0f, 13.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(17.0f)
                    close()
                    moveTo(13.0f, 9.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(13.0f)
                    close()
                    moveTo(17.0f, 9.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(17.0f)
                    close()
                    // The last rectangle spans x 11 to 17 and y 5 to 7, a 6×2 bar that fills the
                    // same way.
                    moveTo(17.0f, 5.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(17.0f)
                    close()
                }
            }
        }.build()
        // The !! is needed because the mutable field cannot be smart-cast to non-null.
        return _telephone!!
    }

@Suppress("ObjectPropertyName")
private var _telephone: ImageVector? = null
