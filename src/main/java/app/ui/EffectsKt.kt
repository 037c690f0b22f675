package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Runs the block once, when this call first enters the composition.
@Composable
fun LaunchOnce(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key1 = Unit, block = block)
}

/**
 * Keyed on Unit, so only the first action passed is used. Collection stops when the call leaves
 * composition.
 */
@Composable
fun <T> Flow<T>.collect(action: (value: T) -> Unit) {
    LaunchOnce {
        collect { action(it) }
    }
}
