package app.driver

import android.graphics.Bitmap
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * What a ride notification shows: the ride's status, its status text and whether it offers an exit
 * button.
 */
data class RideInfo(
    val rideType: RideStatus,
    val rideId: RideId,
    val rideStatus: String?,
    val haveExitButton: Boolean,
    val imageBitmap: Bitmap?,
)
