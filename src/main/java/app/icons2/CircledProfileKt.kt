/*
 * Builds and caches a 24 by 24 profile icon: a circular ring around a head-and-shoulders figure,
 * drawn as four subpaths of one path. Under the even-odd rule each nested subpath flips its area
 * between hole and fill, so the ring, the head outline and the shoulders come from overlap alone.
 * The getter builds the vector on first read and returns the cached one after that.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until CircledProfile is first read; private to this file.
 */
private var cachedIcon: ImageVector? = null
public val IconsOutlinedSet.CircledProfile: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Profile-1",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Each quarter arc places its control points 0.5523 of the radius from the ends.
                // For this radius 10 circle about (12, 12), the control x is 12 + 10 × 0.5523 =
                // 17.5228.
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
                // This subpath lies inside the filled area below the shoulders, so even-odd turns
                // it into a hole.
                moveTo(12.272f, 15.0061f)
                lineTo(12.0f, 15.0f)
                curveTo(9.798f, 15.0f, 7.8178f, 16.197f, 6.7707f, 18.0548f)
                curveTo(8.1735f, 19.2669f, 10.0012f, 20.0f, 12.0f, 20.0f)
                curveTo(13.9984f, 20.0f, 15.8256f, 19.2673f, 17.2277f, 18.0558f)
                curveTo(16.2242f, 16.2722f, 14.3627f, 15.1001f, 12.272f, 15.0061f)
                close()
                // A radius 8 circle that detours around the head and shoulders. Even-odd cuts its
                // area out of the radius 10 disc, leaving a ring 2 units wide, while the head and
                // shoulders, outside this subpath, stay filled.
                moveTo(12.0f, 4.0f)
                curveTo(7.5817f, 4.0f, 4.0f, 7.5817f, 4.0f, 12.0f)
                curveTo(4.0f, 13.6686f, 4.5108f, 15.2179f, 5.3847f, 16.5f)
                curveTo(6.2685f, 15.2005f, 7.5149f, 14.1926f, 8.9599f, 13.5989f)
                curveTo(8.3615f, 12.9006f, 8.0f, 11.9925f, 8.0f, 11.0f)
                curveTo(8.0f, 8.7909f, 9.7909f, 7.0f, 12.0f, 7.0f)
                curveTo(14.2091f, 7.0f, 16.0f, 8.7909f, 16.0f, 11.0f)
                curveTo(16.0f, 11.9925f, 15.6385f, 12.9006f, 15.04f, 13.5998f)
                curveTo(16.4845f, 14.1923f, 17.7312f, 15.2f, 18.6158f, 16.4996f)
                curveTo(19.4889f, 15.2187f, 20.0f, 13.669f, 20.0f, 12.0f)
                curveTo(20.0f, 7.5817f, 16.4183f, 4.0f, 12.0f, 4.0f)
                close()
                // A radius 2 circle about (12, 11) inside the radius 4 head curve, so even-odd
                // cuts it out and leaves a head outline 2 units thick.
                moveTo(11.984f, 13.0f)
                lineTo(12.0172f, 12.9999f)
                curveTo(13.1138f, 12.9907f, 14.0f, 12.0988f, 14.0f, 11.0f)
                curveTo(14.0f, 9.8954f, 13.1046f, 9.0f, 12.0f, 9.0f)
                curveTo(10.8954f, 9.0f, 10.0f, 9.8954f, 10.0f, 11.0f)
                curveTo(10.0f, 12.0544f, 10.8159f, 12.9182f, 11.8507f, 12.9945f)
                lineTo(11.984f, 13.0f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
