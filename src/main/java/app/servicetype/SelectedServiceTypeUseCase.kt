/*
 * Exposes the application type held by ApplicationTypeSource as a StateFlow, passing the
 * repository's stream through unchanged.
 */
package app.servicetype

import app.executor.AppServiceTypeStreamProvider
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.AppServiceType

class SelectedServiceTypeUseCase(private val serviceRepository: ApplicationTypeSource) :
    AppServiceTypeStreamProvider {

    override fun execute(): StateFlow<AppServiceType> {
        return serviceRepository.getApplicationType()
    }
}
