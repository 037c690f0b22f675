/*
 * Keeps a Material swipeable state in two-way sync with a value owned by the caller: changes to
 * value animate the state, and settled swipes are reported through onValueChange.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

private val AlwaysTrue = { _: Any -> true }

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T : Any> rememberSwipeableStateFor(
    value: T,
    onValueChange: (T) -> Unit,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
): SwipeableState<T> {

    // Created once, so later changes to animationSpec are ignored.
    val swipeableState = remember {
        SwipeableState(
            initialValue = value,
            animationSpec = animationSpec,
            confirmStateChange = AlwaysTrue,
        )
    }

    val keyTravel = remember { mutableStateOf(false) }

    // Also keyed on the flag flipped after each reported swipe, so if the caller keeps its old
    // value, this reruns and animates back to it.
    LaunchedEffect(value, keyTravel.value) {
        if (value != swipeableState.currentValue) {
            swipeableState.animateTo(value)
        }
    }

    DisposableEffect(swipeableState.currentValue) {
        if (value != swipeableState.currentValue) {
            onValueChange(swipeableState.currentValue)
            keyTravel.value.not().also { keyTravel.value = it }
        }
        EmptyDisposable()
    }

    return swipeableState
}
