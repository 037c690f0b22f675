/*
 * Compose animation helpers. The animate overloads return the current value of the matching
 * animate*AsState call. The other functions build enter and exit slide transitions. Horizontal
 * slides travel half the width and flip with layout direction, and vertical ones travel half the
 * height. The Dp-based slides convert to pixels with the current density.
 */
package app.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun animate(
    targetValue: Int,
    animationSpec: AnimationSpec<Int> = spring(),
    finishedListener: ((Int) -> Unit)? = null
): Int {
    // Reading .value here means the caller recomposes on each animation frame until the target is
    // reached.
    return animateIntAsState(targetValue, animationSpec, finishedListener = finishedListener).value
}
@Composable
fun animate(
    targetValue: Color,
    animationSpec: AnimationSpec<Color> = spring(),
    finishedListener: ((Color) -> Unit)? = null
): Color {
    return animateColorAsState(targetValue, animationSpec, finishedListener = finishedListener).value
}


@Composable
fun animate(
    targetValue: Dp,
    animationSpec: AnimationSpec<Dp> = spring(),
    finishedListener: ((Dp) -> Unit)? = null
): Dp {
    return animateDpAsState(targetValue, animationSpec, finishedListener = finishedListener).value
}
@Composable
fun localeSlideInHorizontally(): EnterTransition {
    // The direction is read in composition and captured by the lambda, so it reflects the layout
    // direction at the time of this call.
    val layoutDirection = LocalLayoutDirection.current
    return slideInHorizontally(
        initialOffsetX = { fullWidth ->
            if (layoutDirection == LayoutDirection.Ltr) fullWidth/2 else -fullWidth/2
        },
    )
}
@Composable
fun localeSlideInHorizontallyReverse(): EnterTransition {
    val layoutDirection = LocalLayoutDirection.current
    return slideInHorizontally(
        initialOffsetX = { fullWidth ->
            if (layoutDirection == LayoutDirection.Ltr) -fullWidth/2 else fullWidth/2
        },
    )
}
@Composable
fun localeSlideOutHorizontally(): ExitTransition {
    val layoutDirection = LocalLayoutDirection.current
    return slideOutHorizontally(
        targetOffsetX = { fullWidth ->
            if (layoutDirection == LayoutDirection.Ltr) -fullWidth/2 else fullWidth/2
        }
    )
}


@Composable
fun localeSlideOutHorizontallyReverse(): ExitTransition {
    val layoutDirection = LocalLayoutDirection.current
    return slideOutHorizontally(
        targetOffsetX = { fullWidth ->
            if (layoutDirection == LayoutDirection.Ltr) fullWidth/2 else -fullWidth/2
        }
    )
}

/**
 * The default spring uses medium-low stiffness and the IntOffset visibility threshold, so it
 * settles on whole-pixel offsets.
 */
fun slideUpEnter(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)) = slideIn(
    animationSpec = animationSpec,
    initialOffset = { it: IntSize ->
        IntOffset(0, it.height / 2.0.toInt())
    }
)
fun slideUpExit(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)) = slideOut(
    animationSpec = animationSpec,
    targetOffset = { it: IntSize ->
        IntOffset(0, -(it.height / 2))
    }
)
fun slideDownEnter(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)) = slideIn(
    animationSpec = animationSpec,
    initialOffset = { it: IntSize ->
        IntOffset(0,-(it.height / 2))
    }
)
fun slideDown(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)) = slideOut(
    animationSpec = animationSpec,
    targetOffset = { it: IntSize ->
        IntOffset(0,it.height / 2)
    }
)

@Composable
fun slideInFromOffset(offset: Dp, animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): EnterTransition {
    val density = LocalDensity.current
    return slideIn(
        animationSpec = animationSpec,
        initialOffset = { _: IntSize ->
            with(density) {
                // toInt truncates, so 10.dp at density 2.75 becomes 27 px rather than 27.5.
                offset.toPx().toInt()
            }.let {
                // The same value on both axes gives a diagonal slide: a positive offset starts
                // below and toward the end, and a negative one starts above and toward the start.
                IntOffset(it, it)
            }
        }
    )
}


@Composable
fun slideUpOut(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): ExitTransition {
    val density = LocalDensity.current
    return slideOut(
        animationSpec = animationSpec,
        targetOffset = { it: IntSize ->
            IntOffset(0, -(with(density) { 8.dp.toPx() }.toInt()))
        },
    )
}
@Composable
fun slideUp(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): EnterTransition {
    val density = LocalDensity.current
    return slideIn(
        animationSpec = animationSpec,
        initialOffset = { _: IntSize ->
            IntOffset(0, with(density) { 8.dp.toPx() }.toInt())
        },
    )
}


@Composable
fun slideOutToOffset(offset: Dp, animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): ExitTransition {
    val density = LocalDensity.current
    return slideOut(
        animationSpec = animationSpec,
        targetOffset = { _: IntSize ->
            with(density) { offset.toPx().toInt() }.let {
                // The content exits diagonally to (px, px), so a negative Dp moves it up and
                // toward the start.
                IntOffset(it, it)
            }
        },
    )
}


@Composable
fun animate(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = spring(),
    visibilityThreshold: Float = 0.01f,
    finishedListener: ((Float) -> Unit)? = null
): Float {
    // A default threshold of 0.01 ends the spring once it is within 0.01 of the target, a scale
    // that suits alpha or fraction values rather than pixels.
    return animateFloatAsState(
        targetValue,
        animationSpec,
        visibilityThreshold = visibilityThreshold,
        finishedListener = finishedListener
    ).value
}
