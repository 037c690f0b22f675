/*
 * Builds a 24 by 24 vector image of a drop-shaped outline with a round hole and two curved bands
 * above it, and exposes it as an extension property on IconsRegularSet. All four contours belong
 * to one black-filled path inside one group. The first read builds the image and stores it in a
 * file-private variable. Later reads return that stored instance.
 */
package app.icons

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
import app.theme.IconsRegularSet

/**
 * Cache for the built image. It is null until LocationShare is first read.
 */
private var _locationShare: ImageVector? = null

public val IconsRegularSet.LocationShare: ImageVector
    get() {
        // Once the image exists, this returns it without rebuilding.
        if (_locationShare != null) return _locationShare!!

        // The viewport and default size are both 24, so one unit draws as one dp at the default
        // size.
        _locationShare = ImageVector.Builder(
            name = "LocationShare",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group's clip path is EmptyPath, and Compose applies no clip for an empty clip
            // path, so the path inside is drawn unclipped.
            group(
                clipPathData = EmptyPath
            ) {
                // Under the non-zero rule the small circle becomes a hole, because it winds
                // opposite to the drop. The drop goes top, left, bottom, right, while the circle
                // goes bottom, left, top, right.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The drop contour spans x 5.78 to 17.78 and y 9.0 to 24.0, so its tip touches
                    // the bottom edge of the viewport.
                    moveTo(11.78f, 9.0f)
                    curveTo(8.63f, 9.0f, 5.78f, 11.41f, 5.78f, 15.15f)
                    curveTo(5.78f, 17.64f, 7.78f, 20.59f, 11.78f, 24.0f)
                    curveTo(15.78f, 20.59f, 17.78f, 17.64f, 17.78f, 15.15f)
                    curveTo(17.78f, 11.41f, 14.93f, 9.0f, 11.78f, 9.0f)
                    close()
                    // This is a circle of radius 1.5 centred at (11.78, 15.0), traced as four
                    // curves.
                    moveTo(11.78f, 16.5f)
                    curveTo(10.95f, 16.5f, 10.28f, 15.83f, 10.28f, 15.0f)
                    curveTo(10.28f, 14.17f, 10.95f, 13.5f, 11.78f, 13.5f)
                    curveTo(12.61f, 13.5f, 13.28f, 14.17f, 13.28f, 15.0f)
                    curveTo(13.28f, 15.83f, 12.61f, 16.5f, 11.78f, 16.5f)
                    close()
                    // The inner band is 2 units thick, running between y 4 and y 6 at the centre,
                    // and it ends at x 6.83 and 16.73.
                    moveTo(11.78f, 4.0f)
                    curveTo(13.71f, 4.0f, 15.46f, 4.78f, 16.73f, 6.05f)
                    lineTo(15.32f, 7.46f)
                    curveTo(14.41f, 6.56f, 13.16f, 6.0f, 11.78f, 6.0f)
                    curveTo(10.4f, 6.0f, 9.15f, 6.56f, 8.24f, 7.46f)
                    lineTo(6.83f, 6.05f)
                    curveTo(8.1f, 4.78f, 9.85f, 4.0f, 11.78f, 4.0f)
                    close()
                    // The outer band is 2 units thick, running between y 0 and y 2 at the centre.
                    // Neither band touches the other or the drop, so their winding direction has
                    // no effect on the fill.
                    moveTo(19.56f, 3.23f)
                    lineTo(18.15f, 4.64f)
                    curveTo(16.52f, 3.01f, 14.27f, 2.0f, 11.79f, 2.0f)
                    curveTo(9.31f, 2.0f, 7.05f, 3.01f, 5.42f, 4.63f)
                    lineTo(4.0f, 3.22f)
                    curveTo(6.0f, 1.23f, 8.75f, 0.0f, 11.79f, 0.0f)
                    curveTo(14.83f, 0.0f, 17.57f, 1.23f, 19.56f, 3.23f)
                    close()
                }
            }
        }.build()

        // The value is non-null here because the assignment above has just run.
        return _locationShare!!
    }
