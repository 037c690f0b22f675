package riderequest

import androidx.lifecycle.ViewModel
import app.config.AppConfigRepository
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn

/**
 * Shared by the activity's screens: whether the current app config turns the ride-request
 * redesign on.
 */
class RideRequestConfig(private val appConfigRepository: AppConfigRepository) : ViewModel() {
    val isRideRequestRedesign: Boolean
        get() = appConfigRepository.currentAppConfig.isRideRequestRedesignOn()
}
