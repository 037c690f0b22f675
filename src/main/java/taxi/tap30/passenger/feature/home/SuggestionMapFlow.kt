/*
 * Exposes an untyped flow as nullable origin suggestions by unwrapping each resource's data
 * through SuggestionMapCollector.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.OldOriginSuggestion

class SuggestionMapFlow(
    private val upstream: Flow<Any?>,
) : Flow<OldOriginSuggestion?> {
    override suspend fun collect(collector: FlowCollector<OldOriginSuggestion?>) =
        upstream.collect(SuggestionMapCollector(collector))
}
