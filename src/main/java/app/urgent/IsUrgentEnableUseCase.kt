package app.urgent

import passenger.api.AppConfigApi
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag

/**
 * Whether the passenger may make this ride urgent: urgent is enabled in the app config and the ride
 * is not urgent already.
 */
class IsUrgentEnableUseCase(private val appRepository: AppConfigApi) {
    fun execute(ride: Ride): Boolean =
        appRepository.getCachedAppConfig()?.urgentConfig?.enable == true &&
            ride.tags.orEmpty().none { it is RideTag.Urgent }
}
