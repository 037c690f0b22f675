package app.compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Creates a [State] by subscribing to this [LiveData].
 *
 * @return An [State] that will listen to the changes of this [LiveData].
 */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> =
    observeAsState(value)

/**
 * Creates a [State] by subscribing to this [LiveData]
 *
 * @param initial the first value with which the observable will be initialized
 * @return An [State] that will listen to the changes of this [LiveData].
 */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    // The effect below restarts when this owner changes, so the observer always follows the
    // current composition's lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one state across recompositions, so initial is only read on first
    // composition; later initial values are ignored.
    val state = remember { mutableStateOf(initial) }
    // Keyed on this LiveData and the owner: a change of either removes the old observer before
    // subscribing again.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        // LiveData delivers any value it already holds to a new observer, replacing initial.
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
