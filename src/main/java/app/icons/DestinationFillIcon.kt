/*
 * Builds the image returned by the Destination extension property on IconsRegularSet on its first
 * read and stores it in a file-private field. Each later read returns that stored instance. The
 * image is a single black square with rounded corners, centred in a 24 by 24 viewport and filled
 * with the non-zero rule.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

public val IconsRegularSet.Destination: ImageVector
    get() {
        if (_DestinationFill != null) {
            return _DestinationFill!!
        }
        _DestinationFill = ImageVector.Builder(
            name = "DestinationFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The square spans 8 to 16 on both axes, so it is 8 units wide and centred at
                    // (12, 12). Each corner curve covers 2.5 units, with its control points 1.3807
                    // units in from the ends. This ratio of about 0.552 times the radius is the
                    // usual cubic approximation of a quarter circle.
                    moveTo(8.0f, 10.5f)
                    curveTo(8.0f, 9.1193f, 9.1193f, 8.0f, 10.5f, 8.0f)
                    horizontalLineTo(13.5f)
                    curveTo(14.8807f, 8.0f, 16.0f, 9.1193f, 16.0f, 10.5f)
                    verticalLineTo(13.5f)
                    curveTo(16.0f, 14.8807f, 14.8807f, 16.0f, 13.5f, 16.0f)
                    horizontalLineTo(10.5f)
                    curveTo(9.1193f, 16.0f, 8.0f, 14.8807f, 8.0f, 13.5f)
                    verticalLineTo(10.5f)
                    close()
                }
            }
        }.build()
        return _DestinationFill!!
    }

/**
 * Null until Destination is first read; then it holds the built image for every later read.
 */
private var _DestinationFill: ImageVector? = null
