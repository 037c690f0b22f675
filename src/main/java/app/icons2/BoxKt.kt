/*
 * Builds a 24 by 24 unit vector from one black path with four closed contours the first time it is
 * read, filling it even-odd. It keeps the result in a file-private cache, so later reads of the
 * extension property return the same ImageVector. The getter never reads its IconsOutlinedSet
 * receiver, so every receiver shares the one cached instance.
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

public val IconsOutlinedSet.Box: ImageVector
    get() {
        // The backing field is read once into a local so the null check can smart-cast it. A
        // non-null value means the vector was already built, and it is returned without running
        // the builder again.
        val current = _box
        if (current != null) return current

        // A default size of 24.dp over a 24-unit viewport makes one path unit equal one dp at the
        // default size. A caller drawing the icon at 48.dp scales every coordinate by 2.
        return ImageVector.Builder(
            name = "Box",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // A group with no arguments applies no rotation, scale, translation or clip, so the
            // path coordinates are used exactly as written.
            group {
                // EvenOdd decides the holes: a point is filled only if an odd number of contours
                // surround it. At (12, 13) the outer contour, the lower contour and the small bar
                // give 3, so it is filled. At (12, 7) the outer and top inner contours give 2, so
                // it is empty. At (3, 7) only the outer contour counts, so it is filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // This is a small bar spanning x 9 to 15 and y 12 to 14. Each pair of curveTo
                    // calls rounds one end with a one-unit turn, e.g. from (14, 14) through
                    // (14.7071, 13.7071) to (15, 13).
                    moveTo(10f, 14f)
                    horizontalLineTo(14f)
                    curveTo(14.2652f, 14f, 14.5196f, 13.8946f, 14.7071f, 13.7071f)
                    curveTo(14.8946f, 13.5196f, 15f, 13.2652f, 15f, 13f)
                    curveTo(15f, 12.7348f, 14.8946f, 12.4804f, 14.7071f, 12.2929f)
                    curveTo(14.5196f, 12.1054f, 14.2652f, 12f, 14f, 12f)
                    horizontalLineTo(10f)
                    curveTo(9.7348f, 12f, 9.4804f, 12.1054f, 9.2929f, 12.2929f)
                    curveTo(9.1054f, 12.4804f, 9f, 12.7348f, 9f, 13f)
                    curveTo(9f, 13.2652f, 9.1054f, 13.5196f, 9.2929f, 13.7071f)
                    curveTo(9.4804f, 13.8946f, 9.7348f, 14f, 10f, 14f)
                    close()

                    // The outer contour is x 2..22 from y 3 to 10, then narrows to x 4..20 down to
                    // y 21. The steps (3, 10)→(4, 10) and (20, 10)→(21, 10) form the shoulders of
                    // the wider top.
                    moveTo(19f, 3f)
                    horizontalLineTo(5f)
                    curveTo(4.2043f, 3f, 3.4413f, 3.3161f, 2.8787f, 3.8787f)
                    curveTo(2.3161f, 4.4413f, 2f, 5.2043f, 2f, 6f)
                    verticalLineTo(9f)
                    curveTo(2f, 9.2652f, 2.1054f, 9.5196f, 2.2929f, 9.7071f)
                    curveTo(2.4804f, 9.8946f, 2.7348f, 10f, 3f, 10f)
                    horizontalLineTo(4f)
                    verticalLineTo(18f)
                    curveTo(4f, 18.7956f, 4.3161f, 19.5587f, 4.8787f, 20.1213f)
                    curveTo(5.4413f, 20.6839f, 6.2043f, 21f, 7f, 21f)
                    horizontalLineTo(17f)
                    curveTo(17.7956f, 21f, 18.5587f, 20.6839f, 19.1213f, 20.1213f)
                    curveTo(19.6839f, 19.5587f, 20f, 18.7956f, 20f, 18f)
                    verticalLineTo(10f)
                    horizontalLineTo(21f)
                    curveTo(21.2652f, 10f, 21.5196f, 9.8946f, 21.7071f, 9.7071f)
                    curveTo(21.8946f, 9.5196f, 22f, 9.2652f, 22f, 9f)
                    verticalLineTo(6f)
                    curveTo(22f, 5.2043f, 21.6839f, 4.4413f, 21.1213f, 3.8787f)
                    curveTo(20.5587f, 3.3161f, 19.7956f, 3f, 19f, 3f)
                    close()

                    // The lower inner contour spans x 6..18 and y 10..19. Inside the outer contour
                    // it becomes a hole, which the first bar contour then fills again.
                    moveTo(18f, 18f)
                    curveTo(18f, 18.2652f, 17.8946f, 18.5196f, 17.7071f, 18.7071f)
                    curveTo(17.5196f, 18.8946f, 17.2652f, 19f, 17f, 19f)
                    horizontalLineTo(7f)
                    curveTo(6.7348f, 19f, 6.4804f, 18.8946f, 6.2929f, 18.7071f)
                    curveTo(6.1054f, 18.5196f, 6f, 18.2652f, 6f, 18f)
                    verticalLineTo(10f)
                    horizontalLineTo(18f)
                    verticalLineTo(18f)
                    close()

                    // The top inner contour spans x 4..20 and y 5..8. It is cut out of the wide
                    // top section, leaving a 2-unit rim around it on every side.
                    moveTo(20f, 8f)
                    horizontalLineTo(4f)
                    verticalLineTo(6f)
                    curveTo(4f, 5.7348f, 4.1054f, 5.4804f, 4.2929f, 5.2929f)
                    curveTo(4.4804f, 5.1054f, 4.7348f, 5f, 5f, 5f)
                    horizontalLineTo(19f)
                    curveTo(19.2652f, 5f, 19.5196f, 5.1054f, 19.7071f, 5.2929f)
                    curveTo(19.8946f, 5.4804f, 20f, 5.7348f, 20f, 6f)
                    verticalLineTo(8f)
                    close()
                }
            }
        }.build().also { _box = it }
    }

/**
 * Holds the built vector after the first read and is null until then. As a top-level private var,
 * it stays for the life of the process and is shared by all receivers.
 */
private var _box: ImageVector? = null
