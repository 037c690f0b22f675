/*
 * Spins a gradient arc. An infinite transition turns an angle from 0 to 360 degrees, and each
 * frame the canvas is rotated by that angle before the arc is drawn. rotation.value is read inside
 * the draw block, so each new angle causes a redraw.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

/**
 * An endless spinner: a three-quarter arc that fades from [startColor] at its tail to [endColor]
 * at its head, turning once a second. Its size comes from [modifier].
 */
@Composable
fun ChaseArcIndicator(modifier: Modifier = Modifier, startColor: Color, endColor: Color) {
    val rotation = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
    )
    Canvas(modifier = modifier) {
        val stroke = 2.dp.toPx()
        rotate(rotation.value) {
            // The sweep gradient starts at the same 0° as the arc and places its three colours at
            // 0°, 180° and 360°. A 270° arc therefore ends midway between startColor and endColor.
            drawArc(
                brush = Brush.sweepGradient(listOf(startColor.copy(alpha = 0f), startColor, endColor)),
                startAngle = 0f,
                sweepAngle = 270f,
                useCenter = false,
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
        }
    }
}
