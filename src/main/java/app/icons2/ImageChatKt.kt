/*
 * Builds and caches a 24 by 24 picture icon: a rounded frame holding two peaks and a small round
 * dot. It is one path of five subpaths under non-zero fill. The three cut-out regions wind
 * opposite to the outer frame, so their winding numbers cancel to zero and they show as holes. The
 * dot winds the same way as the frame and stays filled inside one of those holes. The getter
 * builds the vector on first read and returns the cached one after that.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * The file-private cache, null until ImageChat is first read.
 */
private var cachedIcon: ImageVector? = null
public val IconsOutlinedSet.ImageChat: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "ImageChat",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer frame spans 2 to 22 with corners of radius 3. Each corner is split
                    // into two curves that meet at 45°, for example 5 − 3 × 0.7071 = 2.8787.
                    moveTo(19.0f, 2.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.2043f, 2.0f, 3.4413f, 2.3161f, 2.8787f, 2.8787f)
                    curveTo(2.3161f, 3.4413f, 2.0f, 4.2043f, 2.0f, 5.0f)
                    verticalLineTo(19.0f)
                    curveTo(2.0f, 19.7956f, 2.3161f, 20.5587f, 2.8787f, 21.1213f)
                    curveTo(3.4413f, 21.6839f, 4.2043f, 22.0f, 5.0f, 22.0f)
                    horizontalLineTo(19.0f)
                    // The bottom-right corner is built from short lines and curves running from
                    // (19, 22) to (22, 19), not from the two-curve arc used at the other corners.
                    curveTo(19.1645f, 21.9977f, 19.3284f, 21.981f, 19.49f, 21.95f)
                    lineTo(19.79f, 21.88f)
                    horizontalLineTo(19.86f)
                    horizontalLineTo(19.91f)
                    lineTo(20.28f, 21.74f)
                    lineTo(20.41f, 21.67f)
                    curveTo(20.51f, 21.61f, 20.62f, 21.56f, 20.72f, 21.49f)
                    curveTo(20.8535f, 21.3918f, 20.9805f, 21.2849f, 21.1f, 21.17f)
                    lineTo(21.17f, 21.08f)
                    curveTo(21.2682f, 20.9805f, 21.3585f, 20.8735f, 21.44f, 20.76f)
                    lineTo(21.53f, 20.63f)
                    curveTo(21.5998f, 20.5187f, 21.6601f, 20.4016f, 21.71f, 20.28f)
                    curveTo(21.7374f, 20.232f, 21.7609f, 20.1818f, 21.78f, 20.13f)
                    curveTo(21.83f, 20.01f, 21.86f, 19.88f, 21.9f, 19.75f)
                    verticalLineTo(19.6f)
                    curveTo(21.9567f, 19.4046f, 21.9903f, 19.2032f, 22.0f, 19.0f)
                    verticalLineTo(5.0f)
                    curveTo(22.0f, 4.2043f, 21.6839f, 3.4413f, 21.1213f, 2.8787f)
                    curveTo(20.5587f, 2.3161f, 19.7956f, 2.0f, 19.0f, 2.0f)
                    close()
                    // Cut-out under the left peak. It runs clockwise on screen (up the left side,
                    // over the peak, back along the bottom), against the frame's counterclockwise
                    // run, so the winding number inside is zero.
                    moveTo(5.0f, 20.0f)
                    curveTo(4.7348f, 20.0f, 4.4804f, 19.8946f, 4.2929f, 19.7071f)
                    curveTo(4.1054f, 19.5196f, 4.0f, 19.2652f, 4.0f, 19.0f)
                    verticalLineTo(14.69f)
                    // The left peak is a band 2 units thick. This edge lies on x + y ≈ 18.68, the
                    // matching edge from (5.88, 10) to (4, 11.86) lies on x + y ≈ 15.86, and 2.82
                    // / √2 ≈ 2.
                    lineTo(7.29f, 11.39f)
                    curveTo(7.383f, 11.2963f, 7.4936f, 11.2219f, 7.6154f, 11.1711f)
                    curveTo(7.7373f, 11.1203f, 7.868f, 11.0942f, 8.0f, 11.0942f)
                    curveTo(8.132f, 11.0942f, 8.2627f, 11.1203f, 8.3846f, 11.1711f)
                    curveTo(8.5064f, 11.2219f, 8.617f, 11.2963f, 8.71f, 11.39f)
                    lineTo(17.31f, 20.0f)
                    horizontalLineTo(5.0f)
                    close()
                    // Cut-out between the right peak and the frame's bottom-right corner. It is
                    // also traced clockwise, against the frame, so it shows as a hole.
                    moveTo(20.0f, 19.0f)
                    curveTo(19.9991f, 19.1233f, 19.9753f, 19.2453f, 19.93f, 19.36f)
                    curveTo(19.9071f, 19.4087f, 19.8804f, 19.4556f, 19.85f, 19.5f)
                    curveTo(19.8232f, 19.5423f, 19.7931f, 19.5825f, 19.76f, 19.62f)
                    lineTo(14.41f, 14.27f)
                    lineTo(15.29f, 13.39f)
                    curveTo(15.383f, 13.2963f, 15.4936f, 13.2219f, 15.6154f, 13.1711f)
                    curveTo(15.7373f, 13.1203f, 15.868f, 13.0942f, 16.0f, 13.0942f)
                    curveTo(16.132f, 13.0942f, 16.2627f, 13.1203f, 16.3846f, 13.1711f)
                    curveTo(16.5064f, 13.2219f, 16.617f, 13.2963f, 16.71f, 13.39f)
                    lineTo(20.0f, 16.69f)
                    verticalLineTo(19.0f)
                    close()
                    // Cut-out for the area above both peaks. It is bounded by inner frame edges at
                    // 4 and 20, whose radius 1 corners share centers with the outer radius 3
                    // corners, so the frame is 2 units wide all round.
                    moveTo(20.0f, 13.86f)
                    lineTo(18.12f, 12.0f)
                    curveTo(17.5477f, 11.457f, 16.7889f, 11.1543f, 16.0f, 11.1543f)
                    curveTo(15.2111f, 11.1543f, 14.4523f, 11.457f, 13.88f, 12.0f)
                    lineTo(13.0f, 12.88f)
                    lineTo(10.12f, 10.0f)
                    curveTo(9.5477f, 9.457f, 8.7889f, 9.1543f, 8.0f, 9.1543f)
                    curveTo(7.2111f, 9.1543f, 6.4523f, 9.457f, 5.88f, 10.0f)
                    lineTo(4.0f, 11.86f)
                    verticalLineTo(5.0f)
                    curveTo(4.0f, 4.7348f, 4.1054f, 4.4804f, 4.2929f, 4.2929f)
                    curveTo(4.4804f, 4.1054f, 4.7348f, 4.0f, 5.0f, 4.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.2652f, 4.0f, 19.5196f, 4.1054f, 19.7071f, 4.2929f)
                    curveTo(19.8946f, 4.4804f, 20.0f, 4.7348f, 20.0f, 5.0f)
                    verticalLineTo(13.86f)
                    close()
                    // A radius 1.5 circle about (13.5, 7.5), lying inside the cut-out above the
                    // peaks. It winds counterclockwise like the frame, so the winding numbers
                    // there total nonzero and the dot is filled.
                    moveTo(13.5f, 6.0f)
                    curveTo(13.2033f, 6.0f, 12.9133f, 6.088f, 12.6666f, 6.2528f)
                    curveTo(12.42f, 6.4176f, 12.2277f, 6.6519f, 12.1142f, 6.926f)
                    curveTo(12.0006f, 7.2001f, 11.9709f, 7.5017f, 12.0288f, 7.7926f)
                    curveTo(12.0867f, 8.0836f, 12.2296f, 8.3509f, 12.4393f, 8.5607f)
                    curveTo(12.6491f, 8.7704f, 12.9164f, 8.9133f, 13.2074f, 8.9712f)
                    curveTo(13.4983f, 9.0291f, 13.7999f, 8.9993f, 14.074f, 8.8858f)
                    curveTo(14.3481f, 8.7723f, 14.5824f, 8.58f, 14.7472f, 8.3334f)
                    curveTo(14.912f, 8.0867f, 15.0f, 7.7967f, 15.0f, 7.5f)
                    curveTo(15.0f, 7.1022f, 14.842f, 6.7206f, 14.5607f, 6.4393f)
                    curveTo(14.2794f, 6.158f, 13.8978f, 6.0f, 13.5f, 6.0f)
                    close()
                }
            }
        }.build()

        return cachedIcon!!
    }
