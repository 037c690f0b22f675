/*
 * Builds Compose enter and exit transitions that shift content by fixed distances, and wraps the
 * animate*AsState calls so callers get the current animated value directly. Dp offsets are
 * converted to pixels with the LocalDensity captured during composition and truncated to Int.
 */
package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun slideInFromOffset(offset : Dp) : EnterTransition{
    val density = LocalDensity.current
    return slideIn(
        initialOffset = { fullSize ->
            IntOffset(density.run { offset.toPx() }.toInt(), density.run { offset.toPx() }.toInt())
        }
    )
}

@Composable
fun slideOutToOffset(offset : Dp) : ExitTransition{
    val density = LocalDensity.current
    return slideOut(
        targetOffset = { fullSize ->
            IntOffset(density.run { offset.toPx() }.toInt(), density.run { offset.toPx() }.toInt())
        }
    )
}

@Composable
fun slideDown() : ExitTransition {
    // Moves the content down by half its height as it exits; for example, a height of 300 px gives
    // y = 150.
    return slideOut(targetOffset = { expectedSize ->
        IntOffset(
            x = 0,
            y = (expectedSize.height / 2)
        )
    })
}



@Composable
fun animate(targetValue : Int, animationSpec:AnimationSpec<Int> = spring(), finishedListener : ((Int) -> Unit)? = null) : Int {
    // Returning .value means that any composable reading the result recomposes on every animation
    // frame.
    return animateIntAsState(targetValue, animationSpec, finishedListener = finishedListener).value
}


@Composable
fun animate(targetValue : Color, animationSpec: AnimationSpec<Color> = spring(), finishedListener : ((Color) -> Unit)? = null) : Color {
    return animateColorAsState(targetValue, animationSpec, finishedListener = finishedListener).value
}


@Composable
fun animate(targetValue : Float, animationSpec: AnimationSpec<Float> = spring(), visibilityThreshold:Float= 0.01f, finishedListener : ((Float) -> Unit)? = null) : Float {
    // The animation is treated as finished once it is within 0.01 of the target.
    return animateFloatAsState(targetValue, animationSpec, visibilityThreshold, finishedListener = finishedListener).value
}

@Composable
fun animate(targetValue : Dp, animationSpec: AnimationSpec<Dp> = spring(), finishedListener : ((Dp) -> Unit)? = null) : Dp {
    return animateDpAsState(targetValue, animationSpec, finishedListener = finishedListener).value
}


@Composable
fun slideUp(): EnterTransition {
    val density = LocalDensity.current
    return slideIn(
        initialOffset = { IntOffset(0, density.run { 8.dp.toPx() }.toInt()) }
    )
}

@Composable
fun slideInDown(): ExitTransition {
    val density = LocalDensity.current
    return slideOut(
        targetOffset = { IntOffset(0, -density.run { 8.dp.toPx() }.toInt()) }
    )
}
