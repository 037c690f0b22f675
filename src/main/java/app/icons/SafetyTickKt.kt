/*
 * Builds a 24 by 24 vector image of a shield-shaped outline with a check mark left unfilled inside
 * it, and exposes it as an extension property on IconsRegularSet. The image is built on the first
 * read and stored in a file-private variable. Later reads return that stored instance.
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
 * Cache for the built image. It is null until SafetyTick is first read.
 */
private var _safetyTick: ImageVector? = null

public val IconsRegularSet.SafetyTick: ImageVector
    get() {
        // Once the image exists, this returns it and skips the builder.
        if (_safetyTick != null) return _safetyTick!!

        // The viewport and default size are both 24, so path units equal dp at the default size.
        _safetyTick = ImageVector.Builder(
            name = "Safety-tickFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EmptyPath as the clip means Compose does not clip this group.
            group(
                clipPathData = EmptyPath
            ) {
                // The non-zero rule leaves the check mark empty because it winds opposite to the
                // shield. With straight-line corners, the shoelace area is about +44 for the mark
                // against about -481 for the shield.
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
                    // The shield spans x 4 to 20 and y 2 to 22, with straight sides from y 4 down
                    // to y 14.09.
                    moveTo(12.0f, 2.0f)
                    curveTo(8.0f, 2.0f, 4.0f, 4.0f, 4.0f, 4.0f)
                    verticalLineTo(14.09f)
                    curveTo(4.0f, 18.0f, 8.81f, 21.0f, 12.0f, 22.0f)
                    curveTo(15.17f, 21.0f, 20.0f, 18.0f, 20.0f, 14.09f)
                    verticalLineTo(4.0f)
                    curveTo(20.0f, 4.0f, 16.0f, 2.0f, 12.0f, 2.0f)
                    close()
                    // Each stroke of the mark is about 2 units wide. For example, (7.4, 12) to
                    // (8.81, 10.59) moves 1.41 on each axis, which is about 1.99 units.
                    moveTo(10.94f, 15.54f)
                    lineTo(7.4f, 12.0f)
                    lineTo(8.81f, 10.59f)
                    lineTo(10.93f, 12.71f)
                    lineTo(15.17f, 8.47f)
                    lineTo(16.58f, 9.88f)
                    lineTo(10.94f, 15.54f)
                    close()
                }
            }
        }.build()

        // The value is non-null because it was assigned just above.
        return _safetyTick!!
    }
