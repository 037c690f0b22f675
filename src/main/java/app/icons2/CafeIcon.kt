/*
 * Builds the 24 by 24 Cafe vector once and returns that same instance on every later read. On
 * first access the getter fills a private top-level cache. It opens an unnamed, unclipped group,
 * adds one black path of four subpaths filled with the even-odd rule, closes the group and builds.
 * Later reads return the cached object before any builder work.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until the first read of Cafe, then holds the built vector; being file-private, only the
 * getter below assigns it.
 */
private var cachedCafe: ImageVector? = null

/**
 * Reached as IconsOutlinedSet.Cafe; the receiver is not used inside, so every receiver shares the
 * one cached vector.
 */
val IconsOutlinedSet.Cafe: ImageVector
    get() {
        // Cache hit: returns at once and skips the builder, so the path below is parsed only on
        // the first read.
        cachedCafe?.let { return it }
        // A 24.dp default size over a 24-unit viewport makes one path unit one dp when the icon is
        // drawn at its default size.
        cachedCafe = ImageVector.Builder(
            name = "Cafe",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Opens an unnamed group with an empty clip path, so nothing is clipped; clearGroup
            // below closes it after the single path is added.
            addGroup(
                name = "",
                clipPathData = EmptyPath
            )
            // Solid black fill with a null stroke, so the stroke width, cap, join and miter
            // arguments change nothing. Even-odd decides holes by nesting: the outer contour is
            // filled, the second subpath sits inside it and is cut out, the third sits inside that
            // hole and is filled again, and the fourth sits inside the outer contour and is cut
            // out.
            addPath(
                pathData = PathBuilder().apply {
                    // Outer contour: from (18.9982, 5.5) it bulges right to x 22.5 and back to y
                    // 12.5. It then drops to a bottom band between y 16.5 and 18.5 running from x
                    // 1.5 to 19.4985, and climbs the left edge at x 2.4898 to a rounded corner at
                    // (3.4903, 5.5).
                    moveTo(18.9982f, 5.5f)
                    curveTo(20.9322f, 5.5f, 22.5f, 7.067f, 22.5f, 9.0f)
                    curveTo(22.5f, 10.933f, 20.9322f, 12.5f, 18.9982f, 12.5f)
                    lineTo(18.479f, 12.5003f)
                    curveTo(18.3611f, 14.0482f, 17.7008f, 15.4445f, 16.6876f, 16.4998f)
                    lineTo(19.4985f, 16.5f)
                    verticalLineTo(18.5f)
                    lineTo(12.0418f, 18.4998f)
                    curveTo(12.0261f, 18.4999f, 12.0104f, 18.5f, 11.9946f, 18.5f)
                    horizontalLineTo(8.9931f)
                    lineTo(8.946f, 18.499f)
                    lineTo(1.5f, 18.5f)
                    verticalLineTo(16.5f)
                    lineTo(4.3001f, 16.4998f)
                    curveTo(3.1788f, 15.3319f, 2.4898f, 13.7464f, 2.4898f, 12.0f)
                    verticalLineTo(6.5f)
                    curveTo(2.4898f, 5.9477f, 2.9377f, 5.5f, 3.4903f, 5.5f)
                    horizontalLineTo(18.9982f)
                    close()
                    // Inner contour from x 4.4908 to 16.4969 and y 7.5 to about 16.5 with a
                    // rounded bottom; it lies wholly inside the outer contour and becomes a hole.
                    moveTo(16.4969f, 7.5f)
                    horizontalLineTo(4.4908f)
                    verticalLineTo(12.0f)
                    curveTo(4.4908f, 14.4143f, 6.393f, 16.3845f, 8.7811f, 16.4951f)
                    lineTo(8.951f, 16.499f)
                    horizontalLineTo(12.03f)
                    lineTo(12.213f, 16.4948f)
                    curveTo(14.5279f, 16.3843f, 16.3847f, 14.5264f, 16.492f, 12.2118f)
                    lineTo(16.4969f, 12.0f)
                    verticalLineTo(7.5f)
                    close()
                    // L-shaped piece spanning x 5.9946 to 10.4939 and y 9.7411 to 14.3228 with a
                    // rounded lower-left corner; it lies inside the hole above, so it is filled
                    // again.
                    moveTo(7.9956f, 9.7411f)
                    verticalLineTo(11.3228f)
                    curveTo(7.9956f, 11.8357f, 8.3818f, 12.2583f, 8.8794f, 12.3161f)
                    lineTo(8.9961f, 12.3228f)
                    horizontalLineTo(10.4939f)
                    verticalLineTo(14.3228f)
                    horizontalLineTo(8.9961f)
                    curveTo(7.3976f, 14.3228f, 6.0909f, 13.0739f, 5.9997f, 11.4991f)
                    lineTo(5.9946f, 11.3228f)
                    verticalLineTo(9.7411f)
                    horizontalLineTo(7.9956f)
                    close()
                    // Rounded region spanning x 18.498 to 20.499 and y 7.5 to 10.5, inside the
                    // right-hand bulge of the outer contour, so it is cut out and leaves a ring.
                    moveTo(18.9982f, 7.5f)
                    horizontalLineTo(18.498f)
                    verticalLineTo(10.5f)
                    horizontalLineTo(18.9982f)
                    curveTo(19.8271f, 10.5f, 20.499f, 9.8284f, 20.499f, 9.0f)
                    curveTo(20.499f, 8.2203f, 19.9038f, 7.5795f, 19.1427f, 7.5069f)
                    lineTo(18.9982f, 7.5f)
                    close()
                }.nodes,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            )
            // Closes the group opened above, so the path is that group's only child when build
            // runs.
            clearGroup()
        }.build()

        // The assertion cannot fail here, since the cache was assigned just above in this same
        // call.
        return cachedCafe!!
    }
