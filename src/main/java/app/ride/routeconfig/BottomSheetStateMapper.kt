/*
 * Maps a ride status to its bottom sheet state for the three driver phases, and to null for every
 * other status.
 */
package app.ride.routeconfig

import taxi.tap30.passenger.domain.entity.RideStatus

fun RideStatus.toBottomSheetState(): BottomSheetState? {
    return when (this) {
        RideStatus.DRIVER_ASSIGNED -> BottomSheetState.Assigned
        RideStatus.DRIVER_ARRIVED -> BottomSheetState.Arrived
        RideStatus.ON_BOARD -> BottomSheetState.OnBoard
        else -> null
    }
}
