/*
 * Builds the emergency ImageVector on first read and keeps it in a file-private variable, so later
 * reads return the same object. Its one black, unstroked path has five closed contours in a
 * 24-unit viewport. The first is a body with a half-round top, straight sides and a flat base with
 * rounded ends. The second is a curved band inside that body. The last three are two slanted
 * capsules near the upper corners and a short vertical capsule above the centre.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Null until the first read of emergency, then holds the built vector for every later read.
 */
private var cache: ImageVector? = null

val IconsRegularSet.emergency: ImageVector
    get() {
        cache?.let { return it }
        return ImageVector.Builder(
            "EmergencyFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // group is called with its default parameters, so it applies no rotation, scale or
            // translation. The path draws exactly as it would if it were added at the top level.
            group {
                // EvenOdd matters here. The second contour lies wholly inside the first, so their
                // overlap is left unfilled and shows as a gap in the body. The other three
                // contours overlap nothing and fill normally.
                addPath(
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0.0f,
                    pathFillType = PathFillType.EvenOdd,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathData = PathBuilder().apply {
                        // This is the body. Its top is a half-round of radius about 6.9 centred at
                        // (12, 10.5), and its straight sides run down to about y 13.75. Rounded
                        // ends of radius about 2.9, centred at y 16.5, meet the flat bottom edge
                        // at y 19.4067.
                        moveTo(12.0001f, 3.6068f)
                        curveTo(15.8109f, 3.6068f, 18.9001f, 6.696f, 18.9001f, 10.5067f)
                        lineTo(18.9008f, 13.7493f)
                        curveTo(20.0615f, 14.1282f, 20.9001f, 15.2195f, 20.9001f, 16.5068f)
                        curveTo(20.9001f, 18.1084f, 19.6017f, 19.4067f, 18.0001f, 19.4067f)
                        horizontalLineTo(6.0001f)
                        curveTo(4.3985f, 19.4067f, 3.1001f, 18.1084f, 3.1001f, 16.5068f)
                        curveTo(3.1001f, 15.2192f, 3.9392f, 14.1276f, 5.1004f, 13.749f)
                        lineTo(5.1001f, 10.5067f)
                        curveTo(5.1001f, 6.696f, 8.1893f, 3.6068f, 12.0001f, 3.6068f)
                        close()
                        // This is a band 1.8 units thick, running from x 8.1 to 9.9 at its lower
                        // end and from y 6.6 to 8.4 at its top, traced from the top-right end.
                        // Under EvenOdd it becomes a hole in the body.
                        moveTo(13.0001f, 6.6068f)
                        lineTo(12.7818f, 6.6115f)
                        curveTo(10.1769f, 6.7257f, 8.1001f, 8.8737f, 8.1001f, 11.5067f)
                        horizontalLineTo(9.9001f)
                        lineTo(9.905f, 11.3308f)
                        curveTo(9.9962f, 9.7006f, 11.3471f, 8.4067f, 13.0001f, 8.4067f)
                        verticalLineTo(6.6068f)
                        close()
                        // This is the left capsule, about 1.8 wide, slanting between x 4.7 and 7.3
                        // and y 2.2 and 4.9. The contour after it is its mirror image about x 12.
                        moveTo(6.2798f, 2.4602f)
                        lineTo(6.3578f, 2.5422f)
                        lineTo(7.0213f, 3.333f)
                        curveTo(7.3408f, 3.7138f, 7.2912f, 4.2815f, 6.9104f, 4.601f)
                        curveTo(6.5589f, 4.8959f, 6.0482f, 4.8763f, 5.7204f, 4.572f)
                        lineTo(5.6424f, 4.49f)
                        lineTo(4.9789f, 3.6992f)
                        curveTo(4.6594f, 3.3185f, 4.709f, 2.7508f, 5.0898f, 2.4313f)
                        curveTo(5.4413f, 2.1364f, 5.952f, 2.156f, 6.2798f, 2.4602f)
                        close()
                        moveTo(18.9104f, 2.4313f)
                        curveTo(19.2619f, 2.7262f, 19.3312f, 3.2326f, 19.0885f, 3.6082f)
                        lineTo(19.0213f, 3.6992f)
                        lineTo(18.3578f, 4.49f)
                        curveTo(18.0383f, 4.8708f, 17.4706f, 4.9205f, 17.0898f, 4.601f)
                        curveTo(16.7383f, 4.306f, 16.669f, 3.7997f, 16.9117f, 3.424f)
                        lineTo(16.9789f, 3.333f)
                        lineTo(17.6424f, 2.5422f)
                        curveTo(17.9619f, 2.1615f, 18.5296f, 2.1118f, 18.9104f, 2.4313f)
                        close()
                        // This is the top capsule, 1.8 units wide and centred on x 12, running
                        // from y 0.1 down to about y 2.93. It stays clear of the body's top at y
                        // 3.6.
                        moveTo(12.0001f, 0.1f)
                        curveTo(12.4589f, 0.1f, 12.8375f, 0.4433f, 12.8931f, 0.8871f)
                        lineTo(12.9001f, 1f)
                        verticalLineTo(2.0323f)
                        curveTo(12.9001f, 2.5294f, 12.4972f, 2.9323f, 12.0001f, 2.9323f)
                        curveTo(11.5413f, 2.9323f, 11.1626f, 2.5889f, 11.1071f, 2.1452f)
                        lineTo(11.1001f, 2.0323f)
                        verticalLineTo(1f)
                        curveTo(11.1001f, 0.5029f, 11.503f, 0.1f, 12.0001f, 0.1f)
                        close()
                    }.nodes,
                )
            }
        }.build().also { cache = it }
    }
