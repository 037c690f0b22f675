/*
 * Lets an untyped flow be collected as nullable origin-suggestion resources, taking the second
 * element of each upstream pair through ResponseMapCollector.
 */
package taxi.tap30.passenger.feature.home

import app.state.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.OldOriginSuggestion

class ResponseMapFlow(
    private val upstream: Flow<Any?>,
) : Flow<Resource<OldOriginSuggestion>?> {
    override suspend fun collect(collector: FlowCollector<Resource<OldOriginSuggestion>?>) =
        upstream.collect(ResponseMapCollector(collector))
}
