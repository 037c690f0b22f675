/*
 * Exposes an outlined 24 by 24 icon as an extension property on IconsOutlinedSet; the getter
 * builds the ImageVector on first read, stores it in a private field and returns that stored
 * instance on every later read. The drawing is one black path filled even-odd, made of four closed
 * subpaths: a left-pointing arrow, a card outline notched at its lower right, a short bar, and a
 * stripe that is cut out of the card.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.CardArrowIn: ImageVector
    get() {
        // Once the field is set nothing clears it, so every read after the first build takes this
        // branch and skips the builder.
        if (_CardArrowIn != null) {
            return _CardArrowIn!!
        }
        _CardArrowIn = ImageVector.Builder(
            name = "Card-arrow",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Even-odd matters here: the stripe rectangle lies inside the filled top band of the
            // card contour, so it becomes a hole instead of being filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Arrow tip at (13.9645, 17); each head corner is 3.5355 from it on both axes, and
                // the shaft runs out to x 22 between y 16 and 18.
                moveTo(17.5f, 13.4645f)
                lineTo(18.9142f, 14.8787f)
                lineTo(17.7925f, 15.9995f)
                lineTo(22.0f, 16.0f)
                verticalLineTo(18.0f)
                lineTo(17.7925f, 17.9995f)
                lineTo(18.9142f, 19.1213f)
                lineTo(17.5f, 20.5355f)
                lineTo(13.9645f, 17.0f)
                lineTo(17.5f, 13.4645f)
                close()
                // The card contour turns inward at (22, 13) and leaves the bottom edge at x 12, so
                // the corner right of x 12 and below y 13 stays empty for the arrow.
                moveTo(20.0f, 4.0f)
                curveTo(21.0544f, 4.0f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
                lineTo(22.0f, 6.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                lineTo(2.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
                lineTo(4.0f, 4.0f)
                horizontalLineTo(20.0f)
                close()
                moveTo(10.0f, 13.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(10.0f)
                close()
                moveTo(20.0f, 6.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                close()
            }
        }
        .build()

        return _CardArrowIn!!
    }

/**
 * Null until the first read of CardArrowIn; nothing here resets it afterwards.
 */
private var _CardArrowIn: ImageVector? = null
