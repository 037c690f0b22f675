/*
 * Wraps a collector so that null service types are dropped, and each non-null value is forwarded
 * in order.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppServiceType

internal class NonNullRideFilterCollector(
    private val collector: FlowCollector<AppServiceType>
) : FlowCollector<AppServiceType?> {
    override suspend fun emit(value: AppServiceType?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
