/*
 * Wraps a state flow in a MappedStateFlow so its values are read through the transform.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

fun <T, U> StateFlow<T>.map(transform: (T) -> U): StateFlow<U> {
    return MappedStateFlow(this, transform)
}
