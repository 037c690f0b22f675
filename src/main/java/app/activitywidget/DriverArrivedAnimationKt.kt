/*
 * Draws a pulsing circle for the driver-arrived state: an infinite transition drives one scale
 * value that is applied to a 40 dp Circle with a border.
 */
package app.activitywidget

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.animation.Circle
import app.ui.theme.getButtonBackgroundLight
import app.ui.theme.getCircleAnimationDark

@Composable
fun DriverArrivedAnimation(modifier: Modifier = Modifier) {
    // This composable renders `getButtonBackgroundLight` and `getCircleAnimationDark` circle with animation
    val infiniteTransition = rememberInfiniteTransition()

    // The keyframes set the values at 0 and 1500 ms, so progress only moves between 0.9 and 1: it
    // rises to 1 at 300 ms, drops to 0.95 at 600, returns to 1 at 900, and holds 0.9 from 1200 to
    // 1500. With Reverse, every second cycle plays backward, so the 0.9 hold lasts 600 ms where a
    // forward cycle meets a reverse one. The circle swings between 36 and 40 dp.
    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1500
                0.9f at 0
                1f at 300
                0.95f at 600
                1f at 900
                0.9f at 1200
                0.9f at 1500
            },
            repeatMode = RepeatMode.Reverse
        )
    )

    // Scale is applied before the border, so the 6 dp border shrinks and grows with the circle;
    // scaling only changes drawing and leaves the 40 dp layout size unchanged.
    Circle(
        MaterialTheme.colors.getCircleAnimationDark(),
        modifier
            .size(40.dp)
            .scale(progress)
            .border(
                border = BorderStroke(6.dp, MaterialTheme.colors.getButtonBackgroundLight()),
                shape = MaterialTheme.shapes.large
            )
    )
}
