/*
 * Composables that withhold content or a value until a delay passes, restarting the wait whenever
 * key changes.
 */
package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
fun Delayed(
    delayInMillis: Long,
    key: Any? = Unit,
    content: @Composable () -> Unit
) {
    // Keying both remember and LaunchedEffect on key resets the flag to false and restarts the
    // delay together.
    val isReady = remember(key) { mutableStateOf(false) }

    LaunchedEffect(key) {
        delay(delayInMillis)
        isReady.value = true
    }

    if (isReady.value) {
        content()
    }
}

@Composable
fun <T : Any> T.delayed(key: Any? = Unit, delayInMillis: Long): T? {
    val ready = remember(key) { mutableStateOf(false) }
    LaunchedEffect(key) {
        delay(delayInMillis)
        ready.value = true
    }
    // With delayInMillis 300, callers get null for about 300 ms, then the receiver.
    return if (ready.value) this else null
}
