/*
 * Turns the current ride stream into notification data: null rides are dropped, each ride is
 * paired with the latest profile bitmap, and a RideNotificationData is emitted only when it
 * differs from the previous one.
 */
package ride.usecase

import android.graphics.Bitmap
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.TimeEpoch
import kotlin.time.Duration.Companion.minutes

class GetRideNotificationData(
    private val rideUseCase: GetRideUseCase,
    private val profileBitmapDataStore: RideImageTarget,
) {
    fun execute() = rideUseCase.ride
        .filterNotNull()
        .combine(profileBitmapDataStore()) { ride, profileBitmap ->
            val drivePickUpTime = ride.waitingTime.minutes.inWholeMilliseconds

            RideNotificationData(
                id = ride.id,
                status = ride.status,
                ride.statusInfo,
                arrivedAt = ride.arrivedAt?.let { TimeEpoch(it.timeMillis - drivePickUpTime) },
                driverArrivalEstimation = ride.driverArrivalEstimation,
                profile = ride.driver?.profile,
                vehicle = ride.driver?.vehicle,
                arrivalTime = ride.arrivalTime,
                imageBitmap = profileBitmap ?: Bitmap.createBitmap(
                    1,
                    1,
                    Bitmap.Config.ALPHA_8
                ), // 1x1 placeholder when there is no profile bitmap
            )

        }
        .distinctUntilChanged()

}
