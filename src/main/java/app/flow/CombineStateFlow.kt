/*
 * Presents two state flows as one read-only state flow whose value is the transform of both
 * current values. Collecting combines the sources and reapplies the transform on each change,
 * while value and replayCache recompute on every read instead of storing a result.
 */
package app.flow

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class CombineStateFlow<T, R, U>(
    private val firstSource: StateFlow<T>,
    private val secondSource: StateFlow<R>,
    private val transform: (T, R) -> U,
) : StateFlow<U> {

    override suspend fun collect(collector: FlowCollector<U>): Nothing {
        firstSource.combine(secondSource) { one, two ->
            transform(one, two)
        }.collect(collector)
        // Both sources are state flows, which never complete; this only satisfies the type.
        awaitCancellation()
    }

    /**
     * zip keeps the shorter list, so an empty cache on either side yields an empty list.
     */
    override val replayCache: List<U>
        get() =
            firstSource
                .replayCache
                .zip(secondSource.replayCache)
                .map { (one, two) ->
                    transform(one, two)
                }

    override val value: U
        get() = transform(firstSource.value, secondSource.value)
}
