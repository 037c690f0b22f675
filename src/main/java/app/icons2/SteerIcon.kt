/*
 * Exposes the Steer outlined icon on IconsOutlinedSet; the getter builds the ImageVector once,
 * caches it in a private field and returns the cached instance on later reads. One black even-odd
 * path inside a group starts with a disk of radius 10 about (12, 12), and each later subpath lies
 * inside that disk, so it cuts a hole. The holes' outer edges run along a radius-8 circle, leaving
 * a rim 2 wide, and the bands left between the holes stay filled.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.Steer: ImageVector
    get() {
        if (_Steer != null) {
            return _Steer!!
        }
        _Steer = ImageVector.Builder(
            name = "Steer",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The clip path is empty, so the group applies no clipping.
            group(
                clipPathData = PathData {
                }
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Full circle drawn as four quarter arcs; the control offset 5.523 is 10 times
                    // 0.5523, the usual cubic factor for a quarter circle.
                    moveTo(12.0f, 2.0f)
                    curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                    curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                    curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                    curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                    close()
                    // Central hole: 9 to 15 wide from y 11, narrowing to 11 to 13 below y 17 and
                    // ending on the inner circle at y 19.938, since 1 squared plus 7.938 squared
                    // is about 64.
                    moveTo(15.0f, 11.0f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(14.171f)
                    curveTo(9.5566f, 14.368f, 10.0427f, 14.7248f, 10.3975f, 15.1967f)
                    curveTo(10.7524f, 15.6686f, 10.9602f, 16.2346f, 10.995f, 16.824f)
                    lineTo(11.0f, 17.0f)
                    verticalLineTo(19.938f)
                    curveTo(11.6644f, 20.0209f, 12.3366f, 20.0209f, 13.001f, 19.938f)
                    lineTo(13.0f, 17.0f)
                    curveTo(13.0f, 15.694f, 13.835f, 14.582f, 15.0f, 14.17f)
                    verticalLineTo(11.0f)
                    close()
                    // Lower-left hole, bounded by y 16, x 9 and the inner circle; the one starting
                    // at (16, 16) roughly mirrors it about x 12.
                    moveTo(8.0f, 16.0f)
                    lineTo(5.07f, 16.001f)
                    curveTo(5.964f, 17.545f, 7.3468f, 18.7472f, 9.0f, 19.418f)
                    verticalLineTo(17.0f)
                    curveTo(9.0f, 16.7551f, 8.91f, 16.5187f, 8.7473f, 16.3356f)
                    curveTo(8.5845f, 16.1526f, 8.3603f, 16.0357f, 8.117f, 16.007f)
                    lineTo(8.0f, 16.0f)
                    close()
                    moveTo(16.0f, 16.0f)
                    curveTo(15.7551f, 16.0f, 15.5187f, 16.09f, 15.3356f, 16.2527f)
                    curveTo(15.1526f, 16.4155f, 15.0357f, 16.6397f, 15.007f, 16.883f)
                    lineTo(15.0f, 17.0f)
                    lineTo(15.001f, 19.418f)
                    curveTo(16.5545f, 18.787f, 17.8714f, 17.6855f, 18.767f, 16.268f)
                    lineTo(18.929f, 16.001f)
                    lineTo(16.0f, 16.0f)
                    close()
                    // The side holes span y 11 to 14 out to the inner circle, leaving a filled bar
                    // from y 9 to 11 under the top hole.
                    moveTo(7.0f, 11.0f)
                    horizontalLineTo(4.062f)
                    curveTo(4.032f, 11.247f, 4.012f, 11.497f, 4.004f, 11.75f)
                    lineTo(4.0f, 12.0f)
                    curveTo(4.0f, 12.69f, 4.088f, 13.361f, 4.252f, 14.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(11.0f)
                    close()
                    moveTo(19.938f, 11.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(19.748f)
                    curveTo(19.8951f, 13.4276f, 19.9782f, 12.8407f, 19.996f, 12.25f)
                    lineTo(20.0f, 12.0f)
                    curveTo(20.0f, 11.774f, 19.99f, 11.55f, 19.972f, 11.33f)
                    lineTo(19.938f, 11.0f)
                    close()
                    // A dot of radius 1 at (12, 13), drawn as eight 45-degree arcs; it lies inside
                    // the central hole, so even-odd sees it enclosed three times and fills it
                    // again.
                    moveTo(12.0f, 12.0f)
                    curveTo(12.2652f, 12.0f, 12.5196f, 12.1054f, 12.7071f, 12.2929f)
                    curveTo(12.8946f, 12.4804f, 13.0f, 12.7348f, 13.0f, 13.0f)
                    curveTo(13.0f, 13.2652f, 12.8946f, 13.5196f, 12.7071f, 13.7071f)
                    curveTo(12.5196f, 13.8946f, 12.2652f, 14.0f, 12.0f, 14.0f)
                    curveTo(11.7348f, 14.0f, 11.4804f, 13.8946f, 11.2929f, 13.7071f)
                    curveTo(11.1054f, 13.5196f, 11.0f, 13.2652f, 11.0f, 13.0f)
                    curveTo(11.0f, 12.7348f, 11.1054f, 12.4804f, 11.2929f, 12.2929f)
                    curveTo(11.4804f, 12.1054f, 11.7348f, 12.0f, 12.0f, 12.0f)
                    close()
                    // Top hole: arcs along the inner circle from (12, 4) to (4.582, 9), then a
                    // chord along y 9; 7.418 squared plus 3 squared is about 64, so the chord's
                    // ends sit at radius 8.
                    moveTo(12.0f, 4.0f)
                    curveTo(10.4062f, 4.0f, 8.8488f, 4.476f, 7.5272f, 5.3668f)
                    curveTo(6.2056f, 6.2576f, 5.18f, 7.5227f, 4.582f, 9.0f)
                    horizontalLineTo(19.418f)
                    curveTo(18.82f, 7.5227f, 17.7944f, 6.2576f, 16.4728f, 5.3668f)
                    curveTo(15.1513f, 4.476f, 13.5938f, 4.0f, 12.0f, 4.0f)
                    close()
                }
            }
        }
        .build()

        return _Steer!!
    }

/**
 * Null until the first read of Steer; nothing here resets it afterwards.
 */
private var _Steer: ImageVector? = null
