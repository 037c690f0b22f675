/*
 * Forwards only non-null service types to the wrapped collector, suspending until it handles each
 * one; nulls are silently skipped.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppServiceType

internal class NonNullServiceTypeFilterCollector(
    private val collector: FlowCollector<AppServiceType>
) : FlowCollector<AppServiceType?> {
    override suspend fun emit(value: AppServiceType?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
