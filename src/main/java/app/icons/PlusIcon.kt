/*
 * Builds the plus ImageVector on first read and caches it in a file-private variable, so every
 * later read returns the same object. Its one black, unstroked path is a single plus-shaped
 * outline with 12 corners in a 24-unit viewport.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Null until the first read of plus, then holds the built vector.
 */
private var cache: ImageVector? = null

val IconsRegularSet.plus: ImageVector
    get() {
        cache?.let { return it }
        return ImageVector.Builder(
            "PlusFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The outline never crosses itself and has no inner contour, so EvenOdd fills it
            // exactly as NonZero would.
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
                    // The path starts at the inner corner (10.5, 13.5) and moves only in
                    // horizontal and vertical steps. Each arm is 3 units wide, so for example the
                    // lower arm runs from x 10.5 to 13.5, and the cross reaches from 4 to 20 on
                    // both axes.
                    moveTo(10.5f, 13.5f)
                    verticalLineTo(20f)
                    horizontalLineTo(13.5f)
                    verticalLineTo(13.5f)
                    horizontalLineTo(20f)
                    verticalLineTo(10.5f)
                    horizontalLineTo(13.5f)
                    verticalLineTo(4f)
                    horizontalLineTo(10.5f)
                    verticalLineTo(10.5f)
                    horizontalLineTo(4f)
                    verticalLineTo(13.5f)
                    horizontalLineTo(10.5f)
                    close()
                }.nodes,
            )
        }.build().also { cache = it }
    }
