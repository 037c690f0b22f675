/*
 * Builds a 24 by 24 icon of two rounded brackets with arrowheads as a Compose ImageVector the
 * first time returnIc is read, and caches it in a file-private variable. One bracket turns back to
 * a left-pointing arrow at the lower right; the other has a right-pointing arrow at the upper
 * left. The path goes straight into the builder without a group. Its two closed subpaths do not
 * overlap, so even-odd fill draws both solid.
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
 * Null until the first read, then reused by every later read.
 */
private var returnIcCacheValue: ImageVector? = null

public val IconsOutlinedSet.returnIc: ImageVector
    get() {
        // The local val makes the smart cast to non-null possible.
        val returnIcProperty = returnIcCacheValue
        if (returnIcProperty != null) {
            return returnIcProperty
        }
        val imageVector =
            ImageVector
                .Builder(
                    name = "Return",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                ).apply {
                    // With no stroke brush the cap and join settings have no visible effect; only
                    // the fill is drawn.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Right piece: a bracket 2 units thick (x 20..22) with outer corner radius
                        // 3 and inner radius 1, ending in an arrowhead whose tip is at
                        // (12.9645,17).
                        moveTo(19.0f, 5.0f)
                        curveTo(20.5977f, 5.0f, 21.9037f, 6.2489f, 21.9949f, 7.8237f)
                        lineTo(22.0f, 8.0f)
                        verticalLineTo(15.0f)
                        curveTo(22.0f, 16.5977f, 20.7511f, 17.9037f, 19.1763f, 17.9949f)
                        lineTo(19.0f, 18.0f)
                        // Arrowhead arms: (16.5,13.4645) and (16.5,20.5355) lie 3.5355 from the
                        // tip on both axes, so each edge runs at 45 degrees. The step from
                        // (16.5,20.5355) to (17.9142,19.1213) is 1.4142 per axis, so each arm is 2
                        // units wide, like the bracket.
                        lineTo(16.793f, 17.9995f)
                        lineTo(17.9142f, 19.1213f)
                        lineTo(16.5f, 20.5355f)
                        lineTo(12.9645f, 17.0f)
                        lineTo(16.5f, 13.4645f)
                        lineTo(17.9142f, 14.8787f)
                        lineTo(16.792f, 15.9995f)
                        lineTo(19.0f, 16.0f)
                        curveTo(19.5128f, 16.0f, 19.9355f, 15.614f, 19.9933f, 15.1166f)
                        lineTo(20.0f, 15.0f)
                        verticalLineTo(8.0f)
                        curveTo(20.0f, 7.4872f, 19.614f, 7.0645f, 19.1166f, 7.0067f)
                        lineTo(19.0f, 7.0f)
                        horizontalLineTo(13.0f)
                        verticalLineTo(5.0f)
                        horizontalLineTo(19.0f)
                        close()
                        // Left piece: an arrow tip at (11,6) pointing right, with a bracket that
                        // runs left to x = 2, down to y = 18, then back right to x = 11. Its
                        // thickness and corner radii match the right piece.
                        moveTo(7.4645f, 2.4645f)
                        lineTo(11.0f, 6.0f)
                        lineTo(7.4645f, 9.5356f)
                        lineTo(6.0503f, 8.1213f)
                        lineTo(7.17f, 6.9995f)
                        lineTo(5.0f, 7.0f)
                        curveTo(4.4872f, 7.0f, 4.0645f, 7.3861f, 4.0067f, 7.8834f)
                        lineTo(4.0f, 8.0f)
                        verticalLineTo(15.0f)
                        curveTo(4.0f, 15.5128f, 4.386f, 15.9355f, 4.8834f, 15.9933f)
                        lineTo(5.0f, 16.0f)
                        horizontalLineTo(11.0f)
                        verticalLineTo(18.0f)
                        horizontalLineTo(5.0f)
                        curveTo(3.4023f, 18.0f, 2.0963f, 16.7511f, 2.0051f, 15.1763f)
                        lineTo(2.0f, 15.0f)
                        verticalLineTo(8.0f)
                        curveTo(2.0f, 6.4023f, 3.2489f, 5.0964f, 4.8237f, 5.0051f)
                        lineTo(5.0f, 5.0f)
                        lineTo(7.172f, 4.9995f)
                        lineTo(6.0503f, 3.8787f)
                        lineTo(7.4645f, 2.4645f)
                        close()
                    }
                }.build()

        // Stored so the next read returns early.
        returnIcCacheValue = imageVector
        return imageVector
    }
