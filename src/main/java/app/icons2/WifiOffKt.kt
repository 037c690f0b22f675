/*
 * Builds a 24-unit vector of one black, even-odd-filled path with four closed contours the first
 * time the getter finds its cache empty. It stores the vector in the file-private field and
 * returns that instance on later reads. Several shapes are mirrored across x = 12, with pieces of
 * the left half and the right half kept in different contours.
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

public val IconsOutlinedSet.WifiOff: ImageVector
    get() {
        val current = _wifiOff
        if (current != null) return current

        return ImageVector.Builder(
            name = "WifiOff",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // EvenOdd fill leaves empty any area enclosed by an even number of these contours.
                // Where contours overlap, the overlap is cut out rather than filled twice.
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
                    // This is the right part of the widest band. An outer curve runs from (8.208,
                    // 5.5) round to (22, 9.125), and an inner curve runs from (20.25, 10.917) back
                    // to (10.333, 7.625), joined by straight ends.
                    moveTo(20.25f, 10.917f)
                    curveTo(19.1832f, 9.8493f, 17.9209f, 8.9968f, 16.532f, 8.406f)
                    curveTo(15.122f, 7.802f, 13.612f, 7.5f, 12f, 7.5f)
                    curveTo(11.442f, 7.4998f, 10.8848f, 7.5416f, 10.333f, 7.625f)
                    lineTo(8.208f, 5.5f)
                    curveTo(8.8205f, 5.3331f, 9.4436f, 5.2078f, 10.073f, 5.125f)
                    curveTo(10.7119f, 5.0412f, 11.3556f, 4.9994f, 12f, 5f)
                    curveTo(13.972f, 5f, 15.813f, 5.368f, 17.52f, 6.104f)
                    curveTo(19.1925f, 6.8157f, 20.7133f, 7.8412f, 22f, 9.125f)
                    lineTo(20.25f, 10.917f)
                    close()

                    // The first three lineTo steps all lie on one slope-1 line, moving about 0.6,
                    // 0.6 and then 3 units in both x and y. Together they form a single straight
                    // edge from (16.917, 14.208) to (12.708, 10).
                    moveTo(16.917f, 14.208f)
                    lineTo(16.312f, 13.604f)
                    lineTo(15.708f, 13f)
                    lineTo(12.708f, 10f)
                    curveTo(13.8014f, 10.1024f, 14.8691f, 10.3912f, 15.865f, 10.854f)
                    curveTo(16.8287f, 11.302f, 17.7064f, 11.9156f, 18.458f, 12.667f)
                    lineTo(16.917f, 14.208f)
                    close()

                    // A diagonal bar runs from (4.334, 4) to (19.668, 19.333) with the left parts
                    // of the middle and outer bands attached. The points (5.542, 12.667) and
                    // (3.75, 10.917) mirror the right-side points (18.458, 12.667) and (20.25,
                    // 10.917) across x = 12.
                    moveTo(18.458f, 20.5f)
                    lineTo(10.625f, 12.625f)
                    curveTo(9.9895f, 12.7715f, 9.3767f, 13.0029f, 8.803f, 13.313f)
                    curveTo(8.2439f, 13.6155f, 7.7344f, 14.0016f, 7.292f, 14.458f)
                    lineTo(5.542f, 12.667f)
                    curveTo(5.9787f, 12.2286f, 6.4604f, 11.8375f, 6.979f, 11.5f)
                    curveTo(7.5017f, 11.162f, 8.0524f, 10.8692f, 8.625f, 10.625f)
                    lineTo(6.75f, 8.75f)
                    curveTo(6.18f, 9.042f, 5.65f, 9.364f, 5.157f, 9.718f)
                    curveTo(4.663f, 10.073f, 4.194f, 10.472f, 3.75f, 10.917f)
                    lineTo(2f, 9.125f)
                    curveTo(2.444f, 8.681f, 2.906f, 8.281f, 3.386f, 7.927f)
                    curveTo(3.865f, 7.573f, 4.375f, 7.237f, 4.916f, 6.917f)
                    lineTo(3.166f, 5.167f)
                    lineTo(4.334f, 4f)
                    lineTo(19.668f, 19.333f)
                    // The bar ends at (18.459, 20.5) and steps 0.001 left onto the start point
                    // (18.458, 20.5), so close() adds no further length.
                    lineTo(18.459f, 20.5f)
                    horizontalLineTo(18.458f)
                    close()

                    // This is the small bottom piece: an arc from (9.062, 16.208) over (12, 15) to
                    // (14.938, 16.208), closed by two straight edges meeting at (12, 19.167).
                    moveTo(12f, 19.167f)
                    lineTo(9.062f, 16.208f)
                    curveTo(9.438f, 15.833f, 9.875f, 15.538f, 10.375f, 15.323f)
                    curveTo(10.8888f, 15.1051f, 11.4419f, 14.9951f, 12f, 15f)
                    curveTo(12.558f, 14.9948f, 13.1111f, 15.1044f, 13.625f, 15.322f)
                    curveTo(14.125f, 15.538f, 14.563f, 15.833f, 14.938f, 16.208f)
                    lineTo(12f, 19.167f)
                    close()
                }
            }
        }.build().also { _wifiOff = it }
    }

/**
 * Cache for the built vector; it is null until the first read and shared by every receiver.
 */
private var _wifiOff: ImageVector? = null
