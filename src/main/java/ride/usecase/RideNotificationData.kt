package ride.usecase

import android.graphics.Bitmap
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The part of the current ride the ride notification shows, with the driver's picture.
 */
data class RideNotificationData(
    val id: RideId,
    val status: RideStatus,
    val statusInfo: StatusInfo?,
    val arrivedAt: TimeEpoch?,
    val driverArrivalEstimation: Int?,
    val profile: Driver.Profile?,
    val vehicle: Driver.Vehicle?,
    val arrivalTime: Long?,
    val imageBitmap: Bitmap,
)
