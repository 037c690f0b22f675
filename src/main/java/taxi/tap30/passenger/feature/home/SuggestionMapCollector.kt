/*
 * Casts each upstream value to a nullable resource and forwards its data to the wrapped collector,
 * so a null value or missing data emits null.
 */
package taxi.tap30.passenger.feature.home

import app.state.Resource
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.OldOriginSuggestion

class SuggestionMapCollector<T>(
    private val collector: FlowCollector<OldOriginSuggestion?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Resource<OldOriginSuggestion>?)?.data)
    }
}
