/*
 * Builds a 24 by 24 outlined icon as a Compose ImageVector the first time wc is read, and keeps it
 * in a file-private cache for later reads. One black even-odd path nests five closed subpaths: a
 * rounded rectangle, three cut-outs inside it and a dot inside the middle cut-out. Fill alternates
 * with nesting depth. The left and right cut-outs mirror each other about x = 12.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until the first read. The local name in the getter differs from this name but reads this
 * variable.
 */
private var wcCacheValue: ImageVector? = null

public val IconsOutlinedSet.wc: ImageVector
    get() {
        // Copied into a local val so the null check can smart-cast it for the return.
        val wcIc2Property = wcCacheValue
        if (wcIc2Property != null) {
            return wcIc2Property
        }
        val imageVector =
            ImageVector
                .Builder(
                    name = "Wc",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                ).apply {
                    group(
                        clipPathData = EmptyPath,
                    ) {
                        // No stroke brush is set, so the cap and join settings do not show; only
                        // the even-odd fill is drawn.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            pathFillType = PathFillType.EvenOdd,
                        ) {
                            // Outer rounded rectangle 2..22 by 4.5..19.5 with corner radius 5.
                            // Every later subpath lies inside it, so it is depth one and filled.
                            moveTo(17.0f, 4.5f)
                            curveTo(19.7614f, 4.5f, 22.0f, 6.7386f, 22.0f, 9.5f)
                            verticalLineTo(14.5f)
                            curveTo(22.0f, 17.2614f, 19.7614f, 19.5f, 17.0f, 19.5f)
                            horizontalLineTo(7.0f)
                            curveTo(4.2386f, 19.5f, 2.0f, 17.2614f, 2.0f, 14.5f)
                            verticalLineTo(9.5f)
                            curveTo(2.0f, 6.7386f, 4.2386f, 4.5f, 7.0f, 4.5f)
                            horizontalLineTo(17.0f)
                            close()
                            // Left cut-out at depth two. Its edge steps between x = 6 and x = 4:
                            // the area 4..6 by 11..13 is cleared, while 4..6 by 9..11 and by
                            // 13..15 stay filled as two tabs joined to the outer border.
                            moveTo(7.9998f, 6.4998f)
                            lineTo(7.0f, 6.5f)
                            curveTo(5.5134f, 6.5f, 4.2793f, 7.5813f, 4.0414f, 9.0003f)
                            lineTo(6.0f, 9.0f)
                            verticalLineTo(11.0f)
                            horizontalLineTo(4.0f)
                            verticalLineTo(13.0f)
                            horizontalLineTo(6.0f)
                            verticalLineTo(15.0f)
                            lineTo(4.0416f, 15.0007f)
                            curveTo(4.2704f, 16.3627f, 5.4171f, 17.4134f, 6.8237f, 17.4949f)
                            lineTo(7.0f, 17.5f)
                            lineTo(8.0005f, 17.5012f)
                            // The right side of this cut-out curves in from x = 8 to x = 7 and
                            // back. This leaves a filled strip at least 2 units wide against the
                            // centre capsule, which starts at x = 9.
                            curveTo(7.3723f, 16.6653f, 7.0f, 15.6261f, 7.0f, 14.5f)
                            verticalLineTo(9.5f)
                            curveTo(7.0f, 8.3743f, 7.372f, 7.3355f, 7.9998f, 6.4998f)
                            close()
                            // Centre capsule 9..15 by 6.5..17.5 with radius-3 ends, cleared at
                            // depth two.
                            moveTo(12.0f, 6.5f)
                            curveTo(10.4023f, 6.5f, 9.0963f, 7.7489f, 9.0051f, 9.3237f)
                            lineTo(9.0f, 9.5f)
                            verticalLineTo(14.5f)
                            curveTo(9.0f, 16.1569f, 10.3431f, 17.5f, 12.0f, 17.5f)
                            curveTo(13.5977f, 17.5f, 14.9037f, 16.2511f, 14.9949f, 14.6763f)
                            lineTo(15.0f, 14.5f)
                            verticalLineTo(9.5f)
                            curveTo(15.0f, 7.8432f, 13.6569f, 6.5f, 12.0f, 6.5f)
                            close()
                            // The right cut-out mirrors the left, so its tabs sit at 18..20: 12 -
                            // 6 = 6 on the left maps to 12 + 6 = 18 on the right.
                            moveTo(17.0f, 6.5f)
                            lineTo(16.0002f, 6.4998f)
                            curveTo(16.628f, 7.3355f, 17.0f, 8.3743f, 17.0f, 9.5f)
                            verticalLineTo(14.5f)
                            curveTo(17.0f, 15.6261f, 16.6277f, 16.6653f, 15.9995f, 17.5012f)
                            lineTo(17.0f, 17.5f)
                            curveTo(18.4863f, 17.5f, 19.7201f, 16.4192f, 19.9584f, 15.0007f)
                            lineTo(18.0f, 15.0f)
                            verticalLineTo(13.0f)
                            horizontalLineTo(20.0f)
                            verticalLineTo(11.0f)
                            horizontalLineTo(18.0f)
                            verticalLineTo(9.0f)
                            lineTo(19.9586f, 9.0003f)
                            curveTo(19.7301f, 7.6378f, 18.5833f, 6.5866f, 17.1763f, 6.5051f)
                            lineTo(17.0f, 6.5f)
                            close()
                            // Circle of radius 2 about (12,9.5) spans y 7.5..11.5 in the upper
                            // part of the capsule. It reaches depth three, so it is filled.
                            moveTo(12.0f, 7.5f)
                            curveTo(13.1046f, 7.5f, 14.0f, 8.3954f, 14.0f, 9.5f)
                            curveTo(14.0f, 10.6046f, 13.1046f, 11.5f, 12.0f, 11.5f)
                            curveTo(10.8954f, 11.5f, 10.0f, 10.6046f, 10.0f, 9.5f)
                            curveTo(10.0f, 8.3954f, 10.8954f, 7.5f, 12.0f, 7.5f)
                            close()
                        }
                    }
                }.build()

        // Stored before returning so later reads take the early return.
        wcCacheValue = imageVector
        return imageVector
    }
