/*
 * Exposes a state flow's values through a transform without storing any result. value and
 * replayCache apply the transform to the source's current data on each read. Collecting routes
 * each source emission through a nested collector that transforms it before passing it on.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedStateFlow<T, R>(
    private val source: StateFlow<T>,
    private val transform: (T) -> R,
) : StateFlow<R> {

    /**
     * Returns Nothing because the source's collect never returns normally.
     */
    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        source.collect(MappedFlowCollector(collector, this))
    }

    override val replayCache: List<R>
        get() = source.replayCache.map(transform)

    override val value: R
        get() = transform(source.value)

    // Passes every source value through the flow's transform before handing it on.
    private class MappedFlowCollector<T, R>(
        private val collector: FlowCollector<R>,
        private val flow: MappedStateFlow<T, R>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(flow.transform(value))
        }
    }
}
