/*
 * Wraps a flow of old origin suggestion resources so that collectors see only its successful
 * values.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.state.Resource
import taxi.tap30.OldOriginSuggestion

/**
 * Emits only the successful values of the upstream flow.
 */
internal class OldOriginSuggestionFlow(private val upstream: Flow<Resource<OldOriginSuggestion?>>) : Flow<Resource<OldOriginSuggestion?>> {
    override suspend fun collect(collector: FlowCollector<Resource<OldOriginSuggestion?>>) {
        // Every collect starts its own upstream collection, and values that are not Success never
        // reach the caller.
        upstream.collect(FilteringCollector(collector))
    }
}
