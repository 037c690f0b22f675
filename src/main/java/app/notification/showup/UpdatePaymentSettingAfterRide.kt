/*
 * Watches the current ride and re-fetches payment settings whenever a non-null ride's status
 * changes to FINISHED.
 */
package app.notification.showup

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import payment2.Action
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.RideStatus

class UpdatePaymentSettingAfterRide(
    private val rideUseCase: GetRideUseCase,
    private val fetchPaymentSettingUseCase: Action
) {


    suspend fun execute() {
        // Because emissions are de-duplicated by status, repeated updates of a finished ride
        // trigger only one fetch.
        rideUseCase.ride.filterNotNull().distinctUntilChangedBy { it.status }.collect {
            if (it.status == RideStatus.FINISHED) {
                fetchPaymentSettingUseCase.execute()
            }
        }
    }
}
