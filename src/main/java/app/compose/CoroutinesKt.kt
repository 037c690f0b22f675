package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Runs the block once, when this call enters the composition
@Composable
fun LaunchOnce(
    block: suspend CoroutineScope.() -> Unit
) = LaunchedEffect(Unit, block)

/**
 * The effect key is Unit, so collection starts once; an action passed on a later recomposition is
 * not picked up.
 */
@Composable
fun <T> Flow<T>.collect(action: (T) -> Unit) = LaunchOnce {
    // The member collect(FlowCollector) wins over this extension, so this does not recurse.
    collect(
        ActionCollector(
            action = action
        )
    )
}
