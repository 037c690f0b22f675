/*
 * Builds the image returned by Option on IconsRegularSet on its first read, keeps it in a
 * file-private field, and returns that instance afterwards. The path draws two horizontal tracks,
 * each with a round knob. The upper track spans y 5 to 8 with its knob on the right; the lower
 * track spans y 16 to 19 with its knob on the left.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

public val IconsRegularSet.Option: ImageVector
    get() {
        if (_OptionFill != null) {
            return _OptionFill!!
        }
        _OptionFill = ImageVector.Builder(
            name = "OptionFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // None of the four subpaths overlap, so EvenOdd paints the same area that NonZero
            // would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The left segment of the upper track, from x 1 to 9. It stops 2 units short of
                // the knob, whose left edge is at x 11.
                moveTo(9.0f, 5.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(1.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(9.0f)
                close()
                // A knob of radius 3.5 centred at (14.5, 6.5), merged with the track to its right.
                // The outline leaves the circle where it crosses y 5 and y 8: with a vertical
                // offset of 1.5, the horizontal offset is sqrt(12.25 − 2.25) ≈ 3.16, giving x ≈
                // 17.66. From there it runs to x 23 and back.
                moveTo(14.5f, 3.0f)
                curveTo(15.8962f, 3.0f, 17.1014f, 3.8175f, 17.6632f, 5.0f)
                lineTo(23.0f, 5.0f)
                verticalLineTo(8.0f)
                lineTo(17.6627f, 8.001f)
                curveTo(17.1007f, 9.183f, 15.8958f, 10.0f, 14.5f, 10.0f)
                curveTo(12.567f, 10.0f, 11.0f, 8.433f, 11.0f, 6.5f)
                curveTo(11.0f, 4.567f, 12.567f, 3.0f, 14.5f, 3.0f)
                close()
                // Mirrors the upper knob: centre (9.5, 17.5), radius 3.5, joined to a track that
                // runs left to x 1 between y 16 and 19.
                moveTo(9.5f, 14.0f)
                curveTo(11.433f, 14.0f, 13.0f, 15.567f, 13.0f, 17.5f)
                curveTo(13.0f, 19.433f, 11.433f, 21.0f, 9.5f, 21.0f)
                curveTo(8.1042f, 21.0f, 6.8993f, 20.183f, 6.3373f, 19.001f)
                lineTo(1.0f, 19.0f)
                verticalLineTo(16.0f)
                lineTo(6.3368f, 16.0f)
                curveTo(6.8986f, 14.8175f, 8.1038f, 14.0f, 9.5f, 14.0f)
                close()
                // The right segment of the lower track, from x 15 to 23, 2 units clear of the
                // knob's right edge at x 13.
                moveTo(15.0f, 16.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(16.0f)
                close()
            }
        }.build()
        return _OptionFill!!
    }

/**
 * Null until Option is first read; then it keeps the built image.
 */
private var _OptionFill: ImageVector? = null
