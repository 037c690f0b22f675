package app.notification.showup

import ride.usecase.RideImageTarget
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Tells whether the driver's picture must be loaded again: only for another ride or another
 * picture than the last one loaded into [iconTarget], which then records them.
 */
class CheckToUpdateProfileBitmapUseCase(private val iconTarget: RideImageTarget) {
    fun execute(rideId: RideId, pictureUrl: String): Boolean {
        if (iconTarget.lastRideId == rideId && iconTarget.lastImageUrl == pictureUrl) return false
        iconTarget.updateRideId(rideId)
        iconTarget.updateImageUrl(pictureUrl)
        return true
    }
}
