package ride.usecase

import android.graphics.Bitmap
import app.driver.RideNotificationData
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
    /**
     * Emits only while a ride is present and again whenever the ride or the bitmap changes;
     * distinctUntilChanged drops consecutive equal results.
     */
    fun execute() = rideUseCase.ride
        .filterNotNull()
        .combine(profileBitmapDataStore()) { ride, profileBitmap ->
            val drivePickUpTime = ride.waitingTime.minutes.inWholeMilliseconds

            RideNotificationData(
                rideId = ride.id,
                rideStatus = ride.status,
                ride.statusInfo,
                arrivedTime = ride.arrivedAt?.let { TimeEpoch(it.value - drivePickUpTime) },
                driverArrivalEstimation = ride.driverArrivalEstimation,
                driverProfile = ride.driver?.profile,
                driverVehicle = ride.driver?.vehicle,
                arrivalTime = ride.arrivalTime,
                profileBitmap = profileBitmap ?: Bitmap.createBitmap(
                    1,
                    1,
                    Bitmap.Config.ALPHA_8
                ), // 1x1 placeholder when there is no profile bitmap
            )

        }
        .distinctUntilChanged()

}
