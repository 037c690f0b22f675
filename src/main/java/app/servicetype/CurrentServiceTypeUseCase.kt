/*
 * Maps the ride stream into a service type stream in two steps: the first can turn finished or
 * canceled rides into null, and the second picks InterCity, Delivery or Cab. The intercity flag is
 * read from the app config once per execute call, not on each ride emission.
 */
package app.servicetype

import app.config.AppConfigRepository
import app.executor.AppServiceExecutor
import app.flow.map
import kotlinx.coroutines.flow.StateFlow
import ridestate.GetRideUseCase
import domain.ServiceCategoriesUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag

/**
 * Provides the service type of the current ride, or null when there is no ride
 * or its service category is unknown.
 */
class CurrentServiceTypeUseCase(
    private val rideUseCase: GetRideUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val getAllRideServices: ServiceCategoriesUseCase,
) : AppServiceExecutor {

    override fun execute(excludeFinished: Boolean): StateFlow<AppServiceType?> {
        val intercityEnable = appConfigDataStore.getCurrentAppConfig()?.intercityConfig?.enable
        return rideUseCase
            .getRide()
            .map { ride ->
                if (
                    excludeFinished &&
                    (ride?.status == RideStatus.FINISHED || ride?.status == RideStatus.CANCELED)
                )
                    // An excluded ride is treated like no ride, so the next map also yields null.
                    return@map null
                ride
            }
            .map { ride ->
                ride?.let { ride ->
                    val isRideIntercity = ride.tags?.any { it is RideTag.InterCity } == true
                    // The intercity tag only wins when the config flag is explicitly true; a
                    // missing config or flag counts as disabled.
                    if (intercityEnable == true && isRideIntercity) {
                        AppServiceType.InterCity
                    } else {
                        // Example: category "DELIVERY" gives Delivery, any other non-null category
                        // gives Cab, and a null category gives null.
                        when (getAllRideServices.getSelectServiceCategory(ride.serviceKey)) {
                            "DELIVERY" -> AppServiceType.Delivery
                            null -> null
                            else -> AppServiceType.Cab
                        }
                    }
                }
            }
    }
}
