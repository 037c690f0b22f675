package app.state

import androidx.compose.runtime.Immutable

/**
 * Wraps a value that Compose cannot see as stable (an array, say), so a composable taking it can
 * skip recomposition while the same wrapper is passed.
 */
@Immutable
class Holder<T>(private val value: T) {
    fun unwrap(): T = value
}
