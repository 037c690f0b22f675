/*
 * Finds the core-service init for the currently selected app service type in the repository's map,
 * which is keyed by type. It can read the entry once, or return a StateFlow that follows changes
 * to both the type and the map. Clearing rating and tip copies the stored entry with both fields
 * set to null and writes it back through updateCoreService. For Cab or InterCity both of those
 * entries are reset, for Delivery only its own, and other types are left unchanged.
 */
package app.superapp

import app.executor.AppServiceTypeProvider
import app.flow.combine
import coreservice.CurrentCoreServiceProvider
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit

class CoreServiceProvider (
    private val superAppInitRepository: SuperAppInitRepository,
    private val getApplicationServiceType: AppServiceTypeProvider
    ): CurrentCoreServiceProvider {

    override operator fun invoke(): CoreServiceInit? {
        return superAppInitRepository.coreServicesMap.value?.get(getApplicationServiceType.statedInFlow.value)
    }

    fun resetCoreService(serviceType: AppServiceType) {
        // When the map is null or has no entry for the type, the run block is skipped and nothing
        // is written.
        superAppInitRepository.coreServicesMap.value?.get(serviceType)?.run {
            superAppInitRepository.updateCoreService(serviceType, copy(activeRating = null, activeTip = null))
        }
    }

    override fun clearActiveRatingAndTip() {
        when (getApplicationServiceType.statedInFlow.value) {
            AppServiceType.Cab, AppServiceType.InterCity -> {
                resetCoreService(AppServiceType.InterCity)
                resetCoreService(AppServiceType.Cab)
            }

            AppServiceType.Delivery -> {
                resetCoreService(AppServiceType.Delivery)
            }

            else -> {
                // do nothing
            }
        }
    }

    override fun getCoreWithType(): Pair<AppServiceType, CoreServiceInit?> {
        val current = getApplicationServiceType.statedInFlow.value
        // The type is always returned, even when the map is null or lacks it; in that case the
        // second value is null.
        return current to superAppInitRepository.coreServicesMap.value?.get(current)
    }

    override fun getStateFlow(): StateFlow<CoreServiceInit?> =
        getApplicationServiceType.statedInFlow.combine(
            superAppInitRepository.coreServicesMap,
            transform = { appService, map -> map?.get(appService)}
        )

}
