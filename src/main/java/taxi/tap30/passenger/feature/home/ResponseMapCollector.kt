/*
 * Forwards each upstream value, which must be a nullable Pair, by sending the pair's second
 * element to the wrapped collector.
 */
package taxi.tap30.passenger.feature.home

import app.state.Resource
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.OldOriginSuggestion

class ResponseMapCollector<T>(
    private val collector: FlowCollector<Resource<OldOriginSuggestion>?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value is passed on as null, and a value that is not a Pair throws
        // ClassCastException.
        collector.emit((value as Pair<*, *>?)?.second as Resource<OldOriginSuggestion>?)
    }
}
