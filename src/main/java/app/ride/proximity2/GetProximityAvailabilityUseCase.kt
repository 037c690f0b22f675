package app.ride.proximity2

import app.config.AppConfigRepository
import app.executor.AppServiceTypeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * Emits whether driver proximity checking is available: the service type must be
 * [AppServiceType.Cab] and the proximity checker must be enabled in the app config.
 */
class GetProximityAvailabilityUseCase(
        private val getApplicationServiceTypeUseCase: AppServiceTypeProvider,
        private val appConfigDataStore: AppConfigRepository,
) {
    fun execute(): Flow<Boolean> {
        // combine emits only once both flows have emitted, then re-evaluates on every change of
        // either.
        return combine(
                appConfigDataStore.appConfigFlow(),
                getApplicationServiceTypeUseCase.statedInFlow
        ) { appConfig, serviceId ->
            val isEnabledInConfig = appConfig.driverProximityCheckerConfig?.enable ?: false
            // A missing proximity config counts as disabled, so any non-Cab service or absent
            // config yields false.
            serviceId == AppServiceType.Cab && isEnabledInConfig
        }
    }
}
