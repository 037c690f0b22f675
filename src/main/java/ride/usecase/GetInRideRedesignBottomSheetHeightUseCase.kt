/*
 * Maps each non-null ride from the ride flow to a bottom-sheet height: the ride is first reduced
 * to a sheet state, then that state picks 262 or 370. The sheet state mirrors the ride status,
 * except that a DRIVER_ASSIGNED ride whose arrival estimate is under two minutes becomes
 * DRIVER_ARRIVING_SOON.
 */
package ride.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import kotlin.time.Duration.Companion.minutes

class GetInRideRedesignBottomSheetHeightUseCase(
    private val getRideUseCase: GetRideUseCase,
) {
    fun execute(): Flow<Int> {
        // Null rides are dropped, so nothing is emitted until a ride exists; after that every ride
        // emits a height, even when it matches the previous one.
        return getRideUseCase.getRide().filterNotNull().map { ride ->
            // Smaller sheet height once the driver is about to arrive or has arrived
            when (ride.toBottomSheetState()) {
                // Example: DRIVER_ASSIGNED with an estimate of 1 gives 60000 ms, under 120000, so
                // 262; an estimate of 2 gives 120000, not under, so 370.
                RideBottomSheetState.DRIVER_ARRIVING_SOON,
                RideBottomSheetState.DRIVER_ARRIVED,
                    -> 262

                else -> 370
            }
        }
    }

    private enum class RideBottomSheetState {
        FINDING_DRIVER,
        DRIVER_ASSIGNED,
        DRIVER_ARRIVING_SOON,
        DRIVER_ARRIVED,
        ON_BOARD,
        FINISHED,
        DRIVER_NOT_FOUND,
        CANCELED
    }

    /**
     * True only for DRIVER_ASSIGNED with an estimate (in minutes) below the limit. The default limit is 2
     * minutes, 120000 ms. A null estimate counts as not arriving soon.
     */
    private fun Ride.isDriverArrivingWithin(
        millis: Long = 2.minutes.inWholeMilliseconds
    ): Boolean =
        status == RideStatus.DRIVER_ASSIGNED &&
                (driverArrivalEstimation ?: return false).minutes.inWholeMilliseconds < millis

    /**
     * The arriving-soon check runs before the status mapping, so it takes precedence over the
     * plain DRIVER_ASSIGNED state.
     */
    private fun Ride.toBottomSheetState(): RideBottomSheetState =
        when {
            (isDriverArrivingWithin()) -> RideBottomSheetState.DRIVER_ARRIVING_SOON
            else ->
                when (status) {
                    RideStatus.FINDING_DRIVER -> RideBottomSheetState.FINDING_DRIVER
                    RideStatus.DRIVER_ASSIGNED -> RideBottomSheetState.DRIVER_ASSIGNED
                    RideStatus.DRIVER_ARRIVED -> RideBottomSheetState.DRIVER_ARRIVED
                    RideStatus.ON_BOARD -> RideBottomSheetState.ON_BOARD
                    RideStatus.FINISHED -> RideBottomSheetState.FINISHED
                    RideStatus.DRIVER_NOT_FOUND -> RideBottomSheetState.DRIVER_NOT_FOUND
                    RideStatus.CANCELED -> RideBottomSheetState.CANCELED
                }
        }
}
