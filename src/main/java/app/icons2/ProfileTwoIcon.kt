/*
 * Builds the outlined two-figure profile vector on the first read of IconsOutlinedSet.ProfileTwo
 * and caches it in the file-private icon field. Unlike the EvenOdd icons beside it, this vector
 * puts four NonZero paths inside a single group. Two of the paths draw a ring head and a hollow
 * body. The other two add a crescent and a shoulder piece to the right. Where a hole appears, it
 * comes from the inner subpath winding in the opposite direction to the outer one, not from the
 * fill rule.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var icon: ImageVector? = null

public val IconsOutlinedSet.ProfileTwo: ImageVector
    get() {
        val cached = icon
        if (cached != null) return cached
        val vector = ImageVector.Builder(
            name = "ProfileTwo",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Every transform argument here is an identity value (rotation 0, scale 1, translation
            // 0), and the clip is EmptyPath, which is the builder's default. The group therefore
            // moves and clips nothing. Its only effect is to hold the four paths together.
            group(
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = EmptyPath
            ) {
                addPath(
                    pathData = PathData {
                        // This is a shoulder piece right of the main figure, spanning x 16.67 to
                        // 23 and y 13.13 to 20. Its bottom edge at y 20 sits level with the main
                        // body's base.
                        moveTo(16.67f, 13.13f)
                        curveTo(18.04f, 14.06f, 19f, 15.32f, 19f, 17f)
                        verticalLineTo(20f)
                        horizontalLineTo(23f)
                        verticalLineTo(17f)
                        curveTo(23f, 14.82f, 19.43f, 13.53f, 16.67f, 13.13f)
                        close()
                    },
                    pathFillType = PathFillType.NonZero,
                    name = "",
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
                addPath(
                    pathData = PathData {
                        // This crescent lies right of the head ring. Its outer edge follows a
                        // circle of radius 4 about (15, 8). Its inner edge bends in from (13.67,
                        // 4.24) to x 15 at y 8 and back to (13.67, 11.76). The crescent therefore
                        // ends before the left ring, whose rightmost point is x 13.
                        moveTo(15f, 12f)
                        curveTo(17.21f, 12f, 19f, 10.21f, 19f, 8f)
                        curveTo(19f, 5.79f, 17.21f, 4f, 15f, 4f)
                        curveTo(14.53f, 4f, 14.09f, 4.1f, 13.67f, 4.24f)
                        curveTo(14.5f, 5.27f, 15f, 6.58f, 15f, 8f)
                        curveTo(15f, 9.42f, 14.5f, 10.73f, 13.67f, 11.76f)
                        curveTo(14.09f, 11.9f, 14.53f, 12f, 15f, 12f)
                        close()
                    },
                    pathFillType = PathFillType.NonZero,
                    name = "",
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
                addPath(
                    pathData = PathData {
                        // These are two circles about (9, 8), with radius 4 and radius 2. On
                        // screen the outer one runs bottom, right, top, left, and the inner one
                        // runs top, right, bottom, left. The two turn in opposite directions, so
                        // their windings cancel inside the small circle. NonZero then leaves that
                        // area empty, which yields a ring 2 units thick.
                        moveTo(9f, 12f)
                        curveTo(11.21f, 12f, 13f, 10.21f, 13f, 8f)
                        curveTo(13f, 5.79f, 11.21f, 4f, 9f, 4f)
                        curveTo(6.79f, 4f, 5f, 5.79f, 5f, 8f)
                        curveTo(5f, 10.21f, 6.79f, 12f, 9f, 12f)
                        close()
                        moveTo(9f, 6f)
                        curveTo(10.1f, 6f, 11f, 6.9f, 11f, 8f)
                        curveTo(11f, 9.1f, 10.1f, 10f, 9f, 10f)
                        curveTo(7.9f, 10f, 7f, 9.1f, 7f, 8f)
                        curveTo(7f, 6.9f, 7.9f, 6f, 9f, 6f)
                        close()
                    },
                    pathFillType = PathFillType.NonZero,
                    name = "",
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
                addPath(
                    pathData = PathData {
                        // The outer body runs from (1, 17) to (17, 20) with a curved top at y 13.
                        // The inner cut-out spans x 3 to 15 and y 15 to 18. The outer shape is
                        // traced top, left, bottom, right, and the cut-out bottom, left, top,
                        // right. These opposite directions again make NonZero leave the cut-out
                        // unfilled.
                        moveTo(9f, 13f)
                        curveTo(6.33f, 13f, 1f, 14.34f, 1f, 17f)
                        verticalLineTo(20f)
                        horizontalLineTo(17f)
                        verticalLineTo(17f)
                        curveTo(17f, 14.34f, 11.67f, 13f, 9f, 13f)
                        close()
                        moveTo(15f, 18f)
                        horizontalLineTo(3f)
                        verticalLineTo(17.01f)
                        curveTo(3.2f, 16.29f, 6.3f, 15f, 9f, 15f)
                        curveTo(11.7f, 15f, 14.8f, 16.29f, 15f, 17f)
                        verticalLineTo(18f)
                        close()
                    },
                    pathFillType = PathFillType.NonZero,
                    name = "",
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
            }
        }.build()
        icon = vector
        return vector
    }
