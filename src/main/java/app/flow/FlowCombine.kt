/*
 * Lets one state flow be combined with another, producing a CombineStateFlow.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

fun <T, R, U> StateFlow<T>.combine(
    state: StateFlow<R>,
    transform: (T, R) -> U,
): StateFlow<U> = CombineStateFlow(this, state, transform)
