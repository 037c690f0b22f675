/*
 * Writes a chosen service type to ApplicationTypeSource, the source type that
 * SelectedServiceTypeUseCase reads from.
 */
package app.servicetype

import app.executor.AppServiceTypeHandler
import taxi.tap30.passenger.domain.entity.AppServiceType

class SetServiceTypeUseCase(private val serviceRepository: ApplicationTypeSource):
    AppServiceTypeHandler {
    override fun execute(type: AppServiceType) {
        serviceRepository.setApplicationType(type)
    }
}
