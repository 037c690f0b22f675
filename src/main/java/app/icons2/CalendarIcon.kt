/*
 * Builds a 24-by-24 outlined calendar vector for IconsOutlinedSet the first time it is read, and
 * keeps it in a file-private cache so later reads reuse the same ImageVector. The getter checks
 * the cache, creates a builder, opens one untransformed group and adds a single black-filled path
 * to it. That path holds the body outline, two cut-out panels and six round dots. The getter then
 * closes the group and builds, and it writes the cache only after build() has returned.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Holds the built calendar vector and stays null until the getter first completes; because it
 * lives at file level, every IconsOutlinedSet receiver shares it.
 */
private var cachedCalendar: ImageVector? = null

/**
 * The receiver is never read, so every IconsOutlinedSet instance gets the same vector.
 */
val IconsOutlinedSet.Calendar: ImageVector
    get() {
        // Returns early on a cache hit; without this check each read would allocate a fresh
        // builder and path list.
        cachedCalendar?.let { return it }

        // Viewport units match the default size of 24 dp, so at default size one path unit draws
        // as one dp; at 48 dp each unit becomes 2 dp.
        val imageVectorBuilder = ImageVector.Builder(
            name = "Calendar",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        // addGroup pushes a group with no rotation, unit scale, zero translation and no clip, and
        // returns the builder itself, so the paths added in apply land inside that group and
        // `group` is just the builder.
        val group = imageVectorBuilder.addGroup(
            name = "",
            rotate = 0.0f,
            pivotX = 0.0f,
            pivotY = 0.0f,
            scaleX = 1.0f,
            scaleY = 1.0f,
            translationX = 0.0f,
            translationY = 0.0f,
            clipPathData = EmptyPath
        ).apply {
            // One path carries every shape, filled opaque black with no stroke, so the stroke
            // width, cap, join and miter values have no visible effect; NonZero winding decides
            // which nested subpaths become holes.
            addPath(
                pathData = PathData {
                    // Dot of radius 1 centred at (12,13), traced in cubic arcs from its bottom
                    // point (12,14) through the right side (≈13,13) and the top (≈12,12); the turn
                    // runs counter-clockwise on screen, the same way as the outer outline, so
                    // NonZero fills it again inside the hollow panel.
                    moveTo(12.0f, 14.0f)
                    curveTo(12.1978f, 14.0f, 12.3911f, 13.9414f, 12.5556f, 13.8315f)
                    curveTo(12.72f, 13.7216f, 12.8482f, 13.5654f, 12.9239f, 13.3827f)
                    curveTo(12.9996f, 13.2f, 13.0194f, 12.9989f, 12.9808f, 12.8049f)
                    curveTo(12.9422f, 12.6109f, 12.847f, 12.4327f, 12.7071f, 12.2929f)
                    curveTo(12.5673f, 12.153f, 12.3891f, 12.0578f, 12.1951f, 12.0192f)
                    curveTo(12.0011f, 11.9806f, 11.8f, 12.0004f, 11.6173f, 12.0761f)
                    curveTo(11.4346f, 12.1518f, 11.2784f, 12.28f, 11.1685f, 12.4444f)
                    curveTo(11.0586f, 12.6089f, 11.0f, 12.8022f, 11.0f, 13.0f)
                    curveTo(11.0f, 13.2652f, 11.1054f, 13.5196f, 11.2929f, 13.7071f)
                    curveTo(11.4804f, 13.8946f, 11.7348f, 14.0f, 12.0f, 14.0f)
                    close()
                    // The other dots repeat these arcs shifted in steps of 5 units: (17,13), then
                    // (12,17) and (17,17) on the lower row, then (7,13); the dot at (7,17) comes
                    // after the body, and under NonZero the order of subpaths does not change the
                    // fill.
                    moveTo(17.0f, 14.0f)
                    curveTo(17.1978f, 14.0f, 17.3911f, 13.9414f, 17.5556f, 13.8315f)
                    curveTo(17.72f, 13.7216f, 17.8482f, 13.5654f, 17.9239f, 13.3827f)
                    curveTo(17.9996f, 13.2f, 18.0194f, 12.9989f, 17.9808f, 12.8049f)
                    curveTo(17.9422f, 12.6109f, 17.847f, 12.4327f, 17.7071f, 12.2929f)
                    curveTo(17.5673f, 12.153f, 17.3891f, 12.0578f, 17.1951f, 12.0192f)
                    curveTo(17.0011f, 11.9806f, 16.8f, 12.0004f, 16.6173f, 12.0761f)
                    curveTo(16.4346f, 12.1518f, 16.2784f, 12.28f, 16.1685f, 12.4444f)
                    curveTo(16.0586f, 12.6089f, 16.0f, 12.8022f, 16.0f, 13.0f)
                    curveTo(16.0f, 13.2652f, 16.1054f, 13.5196f, 16.2929f, 13.7071f)
                    curveTo(16.4804f, 13.8946f, 16.7348f, 14.0f, 17.0f, 14.0f)
                    close()
                    moveTo(12.0f, 18.0f)
                    curveTo(12.1978f, 18.0f, 12.3911f, 17.9414f, 12.5556f, 17.8315f)
                    curveTo(12.72f, 17.7216f, 12.8482f, 17.5654f, 12.9239f, 17.3827f)
                    curveTo(12.9996f, 17.2f, 13.0194f, 16.9989f, 12.9808f, 16.8049f)
                    curveTo(12.9422f, 16.6109f, 12.847f, 16.4327f, 12.7071f, 16.2929f)
                    curveTo(12.5673f, 16.153f, 12.3891f, 16.0578f, 12.1951f, 16.0192f)
                    curveTo(12.0011f, 15.9806f, 11.8f, 16.0004f, 11.6173f, 16.0761f)
                    curveTo(11.4346f, 16.1518f, 11.2784f, 16.28f, 11.1685f, 16.4444f)
                    curveTo(11.0586f, 16.6089f, 11.0f, 16.8022f, 11.0f, 17.0f)
                    curveTo(11.0f, 17.2652f, 11.1054f, 17.5196f, 11.2929f, 17.7071f)
                    curveTo(11.4804f, 17.8946f, 11.7348f, 18.0f, 12.0f, 18.0f)
                    close()
                    moveTo(17.0f, 18.0f)
                    curveTo(17.1978f, 18.0f, 17.3911f, 17.9414f, 17.5556f, 17.8315f)
                    curveTo(17.72f, 17.7216f, 17.8482f, 17.5654f, 17.9239f, 17.3827f)
                    curveTo(17.9996f, 17.2f, 18.0194f, 16.9989f, 17.9808f, 16.8049f)
                    curveTo(17.9422f, 16.6109f, 17.847f, 16.4327f, 17.7071f, 16.2929f)
                    curveTo(17.5673f, 16.153f, 17.3891f, 16.0578f, 17.1951f, 16.0192f)
                    curveTo(17.0011f, 15.9806f, 16.8f, 16.0004f, 16.6173f, 16.0761f)
                    curveTo(16.4346f, 16.1518f, 16.2784f, 16.28f, 16.1685f, 16.4444f)
                    curveTo(16.0586f, 16.6089f, 16.0f, 16.8022f, 16.0f, 17.0f)
                    curveTo(16.0f, 17.2652f, 16.1054f, 17.5196f, 16.2929f, 17.7071f)
                    curveTo(16.4804f, 17.8946f, 16.7348f, 18.0f, 17.0f, 18.0f)
                    close()
                    moveTo(7.0f, 14.0f)
                    curveTo(7.1978f, 14.0f, 7.3911f, 13.9414f, 7.5556f, 13.8315f)
                    curveTo(7.72f, 13.7216f, 7.8482f, 13.5654f, 7.9239f, 13.3827f)
                    curveTo(7.9996f, 13.2f, 8.0194f, 12.9989f, 7.9808f, 12.8049f)
                    curveTo(7.9422f, 12.6109f, 7.847f, 12.4327f, 7.7071f, 12.2929f)
                    curveTo(7.5672f, 12.153f, 7.3891f, 12.0578f, 7.1951f, 12.0192f)
                    curveTo(7.0011f, 11.9806f, 6.8f, 12.0004f, 6.6173f, 12.0761f)
                    curveTo(6.4346f, 12.1518f, 6.2784f, 12.28f, 6.1685f, 12.4444f)
                    curveTo(6.0587f, 12.6089f, 6.0f, 12.8022f, 6.0f, 13.0f)
                    curveTo(6.0f, 13.2652f, 6.1054f, 13.5196f, 6.2929f, 13.7071f)
                    curveTo(6.4804f, 13.8946f, 6.7348f, 14.0f, 7.0f, 14.0f)
                    close()
                    // Outer body, traced counter-clockwise on screen, starts at (19,4) and runs
                    // left across the top. On the way it rises into two tabs, x 6..8 and 16..18,
                    // which reach y 2 with rounded tops of radius 1. It then goes down the left
                    // side, along the bottom at y 22 and up the right side at x 22, with radius-3
                    // corners such as (5,4) to (2,7).
                    moveTo(19.0f, 4.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(3.0f)
                    curveTo(18.0f, 2.7348f, 17.8946f, 2.4804f, 17.7071f, 2.2929f)
                    curveTo(17.5196f, 2.1054f, 17.2652f, 2.0f, 17.0f, 2.0f)
                    curveTo(16.7348f, 2.0f, 16.4804f, 2.1054f, 16.2929f, 2.2929f)
                    curveTo(16.1054f, 2.4804f, 16.0f, 2.7348f, 16.0f, 3.0f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(8.0f)
                    verticalLineTo(3.0f)
                    curveTo(8.0f, 2.7348f, 7.8946f, 2.4804f, 7.7071f, 2.2929f)
                    curveTo(7.5196f, 2.1054f, 7.2652f, 2.0f, 7.0f, 2.0f)
                    curveTo(6.7348f, 2.0f, 6.4804f, 2.1054f, 6.2929f, 2.2929f)
                    curveTo(6.1054f, 2.4804f, 6.0f, 2.7348f, 6.0f, 3.0f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.2043f, 4.0f, 3.4413f, 4.3161f, 2.8787f, 4.8787f)
                    curveTo(2.3161f, 5.4413f, 2.0f, 6.2043f, 2.0f, 7.0f)
                    verticalLineTo(19.0f)
                    curveTo(2.0f, 19.7956f, 2.3161f, 20.5587f, 2.8787f, 21.1213f)
                    curveTo(3.4413f, 21.6839f, 4.2043f, 22.0f, 5.0f, 22.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.7956f, 22.0f, 20.5587f, 21.6839f, 21.1213f, 21.1213f)
                    curveTo(21.6839f, 20.5587f, 22.0f, 19.7956f, 22.0f, 19.0f)
                    verticalLineTo(7.0f)
                    curveTo(22.0f, 6.2043f, 21.6839f, 5.4413f, 21.1213f, 4.8787f)
                    curveTo(20.5587f, 4.3161f, 19.7956f, 4.0f, 19.0f, 4.0f)
                    close()
                    // Lower panel cut-out, x 4..20 and y 10..20 with radius-1 corners, traced
                    // clockwise against the outer outline; its winding cancels the outline's,
                    // leaving a 2-unit frame (outer edge x 2, inner edge x 4) and a hollow area
                    // that holds the dots.
                    moveTo(20.0f, 19.0f)
                    curveTo(20.0f, 19.2652f, 19.8946f, 19.5196f, 19.7071f, 19.7071f)
                    curveTo(19.5196f, 19.8946f, 19.2652f, 20.0f, 19.0f, 20.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.7348f, 20.0f, 4.4804f, 19.8946f, 4.2929f, 19.7071f)
                    curveTo(4.1054f, 19.5196f, 4.0f, 19.2652f, 4.0f, 19.0f)
                    verticalLineTo(10.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(19.0f)
                    close()
                    // Upper strip cut-out, x 4..20 and y 6..8, also clockwise; the filled band y
                    // 8..10 left between it and the lower panel forms the header line.
                    moveTo(20.0f, 8.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(7.0f)
                    curveTo(4.0f, 6.7348f, 4.1054f, 6.4804f, 4.2929f, 6.2929f)
                    curveTo(4.4804f, 6.1054f, 4.7348f, 6.0f, 5.0f, 6.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.2652f, 6.0f, 19.5196f, 6.1054f, 19.7071f, 6.2929f)
                    curveTo(19.8946f, 6.4804f, 20.0f, 6.7348f, 20.0f, 7.0f)
                    verticalLineTo(8.0f)
                    close()
                    // Last dot, centred at (7,17), drawn with the same arcs as the others.
                    moveTo(7.0f, 18.0f)
                    curveTo(7.1978f, 18.0f, 7.3911f, 17.9414f, 7.5556f, 17.8315f)
                    curveTo(7.72f, 17.7216f, 7.8482f, 17.5654f, 7.9239f, 17.3827f)
                    curveTo(7.9996f, 17.2f, 8.0194f, 16.9989f, 7.9808f, 16.8049f)
                    curveTo(7.9422f, 16.6109f, 7.847f, 16.4327f, 7.7071f, 16.2929f)
                    curveTo(7.5672f, 16.153f, 7.3891f, 16.0578f, 7.1951f, 16.0192f)
                    curveTo(7.0011f, 15.9806f, 6.8f, 16.0004f, 6.6173f, 16.0761f)
                    curveTo(6.4346f, 16.1518f, 6.2784f, 16.28f, 6.1685f, 16.4444f)
                    curveTo(6.0587f, 16.6089f, 6.0f, 16.8022f, 6.0f, 17.0f)
                    curveTo(6.0f, 17.2652f, 6.1054f, 17.5196f, 6.2929f, 17.7071f)
                    curveTo(6.4804f, 17.8946f, 6.7348f, 18.0f, 7.0f, 18.0f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
        }
        // clearGroup pops the group opened by addGroup, so any later path would attach to the root
        // instead.
        group.clearGroup()
        // also() stores the built vector before it is returned, so the next read takes the early
        // return.
        return imageVectorBuilder.build().also { cachedCalendar = it }
    }
