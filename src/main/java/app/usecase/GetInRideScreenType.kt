/*
 * Chooses the in-ride screen from a one-time snapshot of the feature flag, the app service type
 * and the current ride's service category. The redesigned screen is returned only when the flag is
 * on, the service type is Cab and the category is "NORMAL". Every other combination gives the
 * legacy screen.
 */
package app.usecase

import app.config.AppConfigRepository
import app.executor.AppServiceTypeProvider
import app.feature.FeatureFlags
import ridestate.GetRideUseCase
import domain.ServiceCategoriesUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.InRideScreenType

class GetInRideScreenType(
    private val appConfigDataStore: AppConfigRepository,
    private val getApplicationServiceTypeUseCase: AppServiceTypeProvider,
    private val getRideUseCase: GetRideUseCase,
    private val getAllRideServices: ServiceCategoriesUseCase
) {
    fun execute(): InRideScreenType {
        val isInRideRedesignFeatureFlagEnabled = FeatureFlags.inRideRedesign.enabled
        val appServiceType = getApplicationServiceTypeUseCase.statedInFlow.value
        // With no current ride, an empty key is looked up rather than failing.
        val currentRideServiceKey = getRideUseCase.getRide().value?.serviceKey ?: ""
        val rideServiceCategory =
            getAllRideServices.getSelectServiceCategory(currentRideServiceKey)
        return if (isInRideRedesignFeatureFlagEnabled &&
            appServiceType == AppServiceType.Cab &&
            rideServiceCategory == "NORMAL"
        ) {
            InRideScreenType.Redesigned
        } else {
            InRideScreenType.Legacy
        }
    }
}
