/*
 * Builds the WrongLocation ImageVector lazily on the first read of the IconsOutlinedSet extension
 * property and stores it in _wrongLocation, which later reads return unchanged. All contours
 * belong to one even-odd path wrapped in a group: a small bar at the bottom edge, an outer
 * outline, an inner outline that hollows it, and a cross-shaped contour inside the hollow.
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
 * The receiver is never read, so the cached vector is shared by whatever IconsOutlinedSet value
 * the property is read on.
 */
public val IconsOutlinedSet.WrongLocation: ImageVector
    get() {
        val current = _wrongLocation
        if (current != null) return current

        // Viewport and default size are both 24, so at default size one path unit equals one dp.
        return ImageVector.Builder(
            name = "WrongLocation",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The group gets no arguments, so it adds no transform or clip and the path draws in
            // viewport units exactly as written.
            group {
                // Stroke is null, so only the opaque black fill paints; EvenOdd fills a point only
                // when an odd number of contours enclose it.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Bar from x 11 to 13 and y 22 to 24; y 24 is the bottom edge of the viewport,
                    // so the bar sits flush against it.
                    moveTo(13.0f, 22.0f)
                    verticalLineTo(24.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(22.0f)
                    horizontalLineTo(13.0f)
                    close()
                    // Outer outline: its top is a curve of radius 8 around (12, 10), reaching x 4
                    // and x 20 at y 10, and its lower part narrows to a tip at (12, 20.988).
                    moveTo(12.0f, 2.0f)
                    curveTo(14.1217f, 2.0f, 16.1566f, 2.8428f, 17.6569f, 4.3432f)
                    curveTo(19.1571f, 5.8434f, 20.0f, 7.8783f, 20.0f, 10.0f)
                    curveTo(20.0f, 12.88f, 18.41f, 15.417f, 15.872f, 16.983f)
                    lineTo(15.349f, 17.296f)
                    curveTo(15.1828f, 17.3992f, 15.0204f, 17.5082f, 14.862f, 17.623f)
                    curveTo(14.067f, 18.201f, 13.565f, 18.793f, 13.272f, 19.383f)
                    lineTo(13.242f, 19.449f)
                    lineTo(13.175f, 19.621f)
                    lineTo(12.947f, 20.268f)
                    lineTo(12.881f, 20.435f)
                    curveTo(12.859f, 20.4924f, 12.8304f, 20.5471f, 12.796f, 20.598f)
                    lineTo(12.749f, 20.653f)
                    lineTo(12.669f, 20.74f)
                    curveTo(12.6217f, 20.7861f, 12.5656f, 20.8221f, 12.504f, 20.846f)
                    lineTo(12.424f, 20.875f)
                    lineTo(12.251f, 20.925f)
                    lineTo(12.0f, 20.988f)
                    lineTo(11.655f, 20.899f)
                    curveTo(11.495f, 20.853f, 11.418f, 20.819f, 11.347f, 20.755f)
                    lineTo(11.294f, 20.702f)
                    lineTo(11.204f, 20.599f)
                    curveTo(11.1829f, 20.5692f, 11.1648f, 20.5374f, 11.15f, 20.504f)
                    lineTo(11.087f, 20.357f)
                    lineTo(11.054f, 20.269f)
                    lineTo(10.824f, 19.619f)
                    lineTo(10.789f, 19.527f)
                    lineTo(10.726f, 19.381f)
                    curveTo(10.429f, 18.787f, 9.922f, 18.191f, 9.118f, 17.61f)
                    curveTo(8.9611f, 17.4971f, 8.8004f, 17.3897f, 8.636f, 17.288f)
                    lineTo(8.118f, 16.978f)
                    curveTo(5.583f, 15.415f, 4.0f, 12.88f, 4.0f, 10.0f)
                    curveTo(4.0f, 7.8783f, 4.8429f, 5.8434f, 6.3432f, 4.3432f)
                    curveTo(7.8434f, 2.8428f, 9.8783f, 2.0f, 12.0f, 2.0f)
                    close()
                    // Inner outline with the same centre and radius 6 at the top, spanning x 6 to
                    // 18 at y 10. Points between the two outlines are enclosed once and filled,
                    // while points inside both are enclosed twice and left empty, which leaves a
                    // wall 2 units thick.
                    moveTo(12.0f, 4.0f)
                    curveTo(10.4087f, 4.0f, 8.8826f, 4.6321f, 7.7574f, 5.7574f)
                    curveTo(6.6321f, 6.8826f, 6.0f, 8.4087f, 6.0f, 10.0f)
                    curveTo(6.0f, 12.134f, 7.181f, 14.038f, 9.136f, 15.256f)
                    lineTo(9.694f, 15.59f)
                    curveTo(9.902f, 15.72f, 10.1f, 15.852f, 10.288f, 15.988f)
                    curveTo(10.898f, 16.428f, 11.394f, 16.893f, 11.789f, 17.375f)
                    lineTo(11.999f, 17.646f)
                    lineTo(12.204f, 17.381f)
                    curveTo(12.4891f, 17.035f, 12.805f, 16.7157f, 13.148f, 16.427f)
                    lineTo(13.43f, 16.198f)
                    lineTo(13.687f, 16.005f)
                    curveTo(13.877f, 15.866f, 14.079f, 15.731f, 14.29f, 15.599f)
                    lineTo(14.854f, 15.261f)
                    curveTo(16.812f, 14.04f, 18.0f, 12.133f, 18.0f, 10.0f)
                    curveTo(18.0f, 8.4087f, 17.3679f, 6.8826f, 16.2426f, 5.7574f)
                    curveTo(15.1174f, 4.6321f, 13.5913f, 4.0f, 12.0f, 4.0f)
                    close()
                    // Cross inside the inner outline: a point in it is enclosed three times
                    // (outer, inner and cross), an odd count, so it fills again. Each arm end
                    // steps about 1.415 on both axes, for example from (14.121, 6.481) to (15.536,
                    // 7.896), so each arm is about 2 units wide, and the arms meet near (12, 10).
                    moveTo(14.121f, 6.481f)
                    lineTo(15.536f, 7.896f)
                    lineTo(13.414f, 10.016f)
                    lineTo(15.536f, 12.138f)
                    lineTo(14.121f, 13.552f)
                    lineTo(12.0f, 11.431f)
                    lineTo(9.879f, 13.552f)
                    lineTo(8.464f, 12.138f)
                    lineTo(10.586f, 10.017f)
                    lineTo(8.464f, 7.896f)
                    lineTo(9.88f, 6.48f)
                    lineTo(12.0f, 8.603f)
                    lineTo(14.121f, 6.481f)
                    close()
                }
            }
        }.build().also { _wrongLocation = it }
    }

/**
 * Cache for the getter; it stays null until the first build and is written only in the also block.
 */
private var _wrongLocation: ImageVector? = null
