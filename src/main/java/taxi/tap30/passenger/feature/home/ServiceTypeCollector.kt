/*
 * Writes each emitted service type into the home state by applying a ServiceTypeStateUpdate
 * through the view model.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppServiceType

internal class ServiceTypeCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<AppServiceType> {
    override suspend fun emit(value: AppServiceType) {
        viewModel.applyState(ServiceTypeStateUpdate(value))
    }
}
