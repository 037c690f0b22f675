/*
 * Gives a non-null view of a nullable service-type source, where every collection re-collects the
 * source and filters out nulls.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppServiceType

internal class NonNullServiceTypeFilterFlow(
    private val source: Flow<AppServiceType?>
) : Flow<AppServiceType> {
    override suspend fun collect(collector: FlowCollector<AppServiceType>) {
        source.collect(NonNullServiceTypeFilterCollector(collector))
    }
}
