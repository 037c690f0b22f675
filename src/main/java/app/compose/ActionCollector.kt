/*
 * Wraps a plain callback so it can collect items from a Flow.
 */
package app.compose

import kotlinx.coroutines.flow.FlowCollector

class ActionCollector<T>(
        private val action: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = action.invoke(value)
}
