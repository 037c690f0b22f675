/*
 * Draws a fixed-size box filled with a three-stop gradient that moves in an endless loop. One
 * infinite transition drives two floats that set the gradient's end point. x runs leftwards from
 * the box's right edge to -gradientWidth, and y runs downwards from 0 to heightPx + gradientWidth.
 * Both take 1000 ms after a 200 ms delay and restart each cycle. The start point stays
 * gradientWidth to the right of the end and gradientWidth above it, so the band travels from
 * top-right to bottom-left.
 */
package app.ui.effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.toPx

@Composable
fun Shimmer(
    width: Dp,
    height: Dp,
    gradientWidth: Float,
    shape: Shape,
    baseColor: Color,
    highlightColor: Color,
    modifier: Modifier = Modifier
) {
    // Converted to pixels because the gradient offsets and gradientWidth are both in pixels.
    val widthPx = width.toPx()
    val heightPx = height.toPx()

    // Sweeps the highlight diagonally across the box
    val infiniteTransition = rememberInfiniteTransition()
    val x = infiniteTransition.animateFloat(
        initialValue = widthPx,
        targetValue = -gradientWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    val y = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = heightPx + gradientWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Example: with widthPx 100 and gradientWidth 50, start x goes from 150 to 0 while end x goes
    // from 100 to -50.
    val gradient = Brush.linearGradient(
        listOf(highlightColor, baseColor, highlightColor),
        start = Offset(x = x.value + gradientWidth, y = y.value - gradientWidth),
        end = Offset(x = x.value, y = y.value)
    )

    Spacer(modifier = modifier
        .size(
            width = width,
            height = height
        )
        .background(brush = gradient, shape = shape)
    )
}
