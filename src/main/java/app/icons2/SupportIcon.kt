/*
 * Provides a lazily built, cached 24×24 dp outlined icon on IconsOutlinedSet: the getter returns
 * the stored ImageVector if present, otherwise builds it, stores it in the private file-level
 * field and returns it. Its one black even-odd path is added straight to the builder's root, with
 * no group. The first subpath is a single outline joining a band over the top, two side blocks and
 * a rounded piece below the right block; the two later subpaths cut windows out of the side
 * blocks.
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

public val IconsOutlinedSet.Support: ImageVector
    get() {
        if (_Support != null) {
            return _Support!!
        }
        _Support = Builder(name = "Support", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer edge of the top band, radius 8 around (12, 10), running from the top (12,
                // 2) clockwise toward the right side; the inner edge later comes back along radius
                // 6 through (12, 4).
                moveTo(12.0f, 2.0f)
                curveTo(16.3349f, 2.0f, 19.8645f, 5.4478f, 19.9962f, 9.7508f)
                lineTo(20.0012f, 10.1714f)
                curveTo(20.4206f, 10.3198f, 20.8033f, 10.5606f, 21.1213f, 10.8787f)
                curveTo(21.5654f, 11.3227f, 21.8605f, 11.8947f, 21.9636f, 12.5512f)
                lineTo(21.9908f, 12.7731f)
                lineTo(22.0f, 13.0f)
                verticalLineTo(15.0f)
                curveTo(22.0f, 15.8056f, 21.6796f, 16.563f, 21.1213f, 17.1213f)
                curveTo(20.6773f, 17.5654f, 20.1053f, 17.8605f, 19.4488f, 17.9636f)
                lineTo(19.2269f, 17.9908f)
                lineTo(19.0f, 18.0f)
                // Below the right block the outline leaves (17.874, 18), curves down to (14, 21),
                // then traces a pill spanning x 10 to 13 and y 18.5 to 21.5 before rising again at
                // (16, 17).
                lineTo(17.8738f, 18.0006f)
                curveTo(17.4455f, 19.6636f, 15.9747f, 20.9079f, 14.1996f, 20.9951f)
                lineTo(14.0f, 21.0f)
                horizontalLineTo(13.333f)
                // The diagonal steps between x 13.333 and 13 join the 2-unit-tall stem (y 19 to
                // 21) to the 3-unit-tall pill.
                lineTo(13.0f, 21.5f)
                horizontalLineTo(11.5f)
                curveTo(10.6716f, 21.5f, 10.0f, 20.8284f, 10.0f, 20.0f)
                curveTo(10.0f, 19.1716f, 10.6716f, 18.5f, 11.5f, 18.5f)
                horizontalLineTo(13.0f)
                lineTo(13.333f, 19.0f)
                horizontalLineTo(14.0f)
                curveTo(15.0544f, 19.0f, 15.9182f, 18.1841f, 15.9945f, 17.1493f)
                lineTo(16.0f, 17.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(18.0f)
                curveTo(18.0f, 6.6863f, 15.3137f, 4.0f, 12.0f, 4.0f)
                curveTo(8.7616f, 4.0f, 6.1224f, 6.5656f, 6.0041f, 9.7751f)
                lineTo(6.0f, 10.0f)
                horizontalLineTo(8.0f)
                // Inner side of the left block at x 8 from y 10 down to 18, after which the bottom
                // edge runs left to x 5.
                verticalLineTo(18.0f)
                horizontalLineTo(5.0f)
                curveTo(4.1944f, 18.0f, 3.437f, 17.6797f, 2.8787f, 17.1213f)
                curveTo(2.4346f, 16.6773f, 2.1395f, 16.1053f, 2.0364f, 15.4488f)
                lineTo(2.0092f, 15.2269f)
                lineTo(2.0f, 15.0f)
                verticalLineTo(13.0f)
                curveTo(2.0f, 12.1944f, 2.3203f, 11.437f, 2.8787f, 10.8787f)
                curveTo(3.1933f, 10.5641f, 3.5721f, 10.3243f, 3.9997f, 10.1745f)
                lineTo(4.0f, 10.0f)
                curveTo(4.0f, 5.5817f, 7.5817f, 2.0f, 12.0f, 2.0f)
                close()
                // Window in the right block, x 18 to 20 by y 12 to 16: a point such as (19, 14) is
                // crossed by both the outline and this subpath, an even count, so it stays empty,
                // while (17, 14), inside only the outline, is filled.
                moveTo(19.0f, 12.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(16.001f)
                horizontalLineTo(18.9551f)
                lineTo(19.0922f, 15.9959f)
                curveTo(19.3262f, 15.9748f, 19.542f, 15.8722f, 19.7071f, 15.7071f)
                curveTo(19.8629f, 15.5513f, 19.9624f, 15.3514f, 19.9913f, 15.133f)
                lineTo(20.0f, 15.0f)
                lineTo(20.001f, 13.0449f)
                lineTo(19.9959f, 12.9078f)
                curveTo(19.9748f, 12.6738f, 19.8722f, 12.458f, 19.7071f, 12.2929f)
                curveTo(19.5513f, 12.1371f, 19.3514f, 12.0376f, 19.133f, 12.0087f)
                lineTo(19.0f, 12.0f)
                close()
                // Matching window in the left block, x 4 to 6 by y 12 to 16, leaving filled strips
                // at x 2 to 4 and 6 to 8.
                moveTo(6.0f, 11.999f)
                horizontalLineTo(5.0448f)
                lineTo(4.9078f, 12.0041f)
                curveTo(4.6738f, 12.0252f, 4.458f, 12.1278f, 4.2929f, 12.2929f)
                curveTo(4.1371f, 12.4487f, 4.0376f, 12.6486f, 4.0087f, 12.867f)
                lineTo(4.0f, 13.0f)
                lineTo(3.999f, 14.9551f)
                lineTo(4.0041f, 15.0922f)
                curveTo(4.0252f, 15.3262f, 4.1278f, 15.542f, 4.2929f, 15.7071f)
                curveTo(4.4487f, 15.8629f, 4.6486f, 15.9624f, 4.867f, 15.9913f)
                lineTo(5.0f, 16.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(11.999f)
                close()
            }
        }
        .build()
        return _Support!!
    }

private var _Support: ImageVector? = null
