/*
 * Draws a box of the given size filled with a highlight-base-highlight gradient whose endpoints
 * slide diagonally in a loop, giving a sweeping shine. Two floats from one infinite transition use
 * the same 1000 ms duration and 200 ms delay, so they stay in step. For example, with 100 px
 * width, 50 px height and offset 20, X runs 100 to -20 and Y runs 0 to 70.
 */
package unnamed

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
    gradientOffset: Float,
    shape: Shape,
    baseColor: Color,
    highColor: Color,
    modifier: Modifier = Modifier.Companion
) {
    // Sizes are converted to pixels because Brush offsets are given in pixels.
    val widthPx = width.toPx()
    val heightPx = height.toPx()

    val infiniteTransition = rememberInfiniteTransition()
    val startOffsetX = infiniteTransition.animateFloat(
        initialValue = widthPx,
        targetValue = -gradientOffset,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    val startOffsetY = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = heightPx + gradientOffset,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The gradient start sits offset by (+gradientOffset, -gradientOffset) from its end, so the
    // band spans that diagonal; with offset 20 it goes from (120,-20)→(100,0) at the start to
    // (0,50)→(-20,70) at the end.
    val gradient = Brush.linearGradient(
        listOf(highColor, baseColor, highColor),
        Offset(startOffsetX.value + gradientOffset, startOffsetY.value - gradientOffset),
        Offset(startOffsetX.value, startOffsetY.value)
    )
    Spacer(
        modifier = modifier.size(width, height)
            .background(brush = gradient, shape = shape)
    )
}
