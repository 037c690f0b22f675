/*
 * Provides small composable shape primitives: a filled or stroked circle that fills its modifier's
 * bounds, a rounded rectangle sized in dp, and a 16 by 8 dp upward triangle painted in the theme
 * background color. The triangle clips a Box to a GenericShape built from UpwardTrianglePath.
 */
package app.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
fun Circle(
    color: Color,
    modifier: Modifier = Modifier,
    style: DrawStyle = Fill
) {
    // Circle has no size of its own, so the modifier must give the canvas one. drawCircle then
    // draws the largest circle centered in that area.
    Canvas(modifier) {
        drawCircle(
            color = color,
            style = style
        )
    }
}

@Composable
fun RoundRectangle(
    color: Color,
    size: DpSize,
    radius: Dp,
    style: DrawStyle = Fill
) {
    Canvas(
        modifier = Modifier
            .size(
                width = size.width,
                height = size.height
            )
    ) {
        // The dp values are converted to pixels inside the draw scope, where the density is known.
        // A CornerRadius given only x uses the same radius on both axes.
        drawRoundRect(
            cornerRadius = CornerRadius(x = radius.toPx()),
            style = style,
            color = color,
            size = Size(
                width = size.width.toPx(),
                height = size.height.toPx()
            )
        )
    }
}

@Composable
fun UpwardTriangleEdge(modifier: Modifier = Modifier) {
    // The clip cuts the background down to the triangle, so only that shape is painted.
    val shape = GenericShape(UpwardTrianglePath)
    Box(
        modifier = modifier
            .size(width = 16.dp, height = 8.dp)
            .clip(shape)
            .background(MaterialTheme.colors.background)
    )
}
