/*
 * Builds a suspend block for a RideViewModel that restores delivery sender and receiver details
 * from a ride, but only under two nested conditions.
 */
package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.CoroutineScope
import person.info.mapToReceiverInfo
import person.info.mapToSenderInfo
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

@Suppress("FunctionName")
fun RideViewModel.NotifyDeliveryCancelContinuation(ride: Ride): suspend CoroutineScope.() -> Unit {
    return {
        // Both checks must pass, service Delivery and ride status CANCELED; any other combination
        // does nothing.
        if (getCurrentService.execute().value == AppServiceType.Delivery) {
            if (ride.status == RideStatus.CANCELED) {
                updatePeykSenderInfo.execute(ride.mapToSenderInfo())
                updatePeykReceivers.execute(ride.mapToReceiverInfo())
            }
        }
    }
}
