/*
 * Logs an origin-menu selection analytics event carrying the current user id and a text name for
 * the selected service. It sends nothing when the selection is absent or in-ride.
 */
package app.ride.request

import analytics2.log
import app.executor.AppServiceTypeStreamProvider
import app.home.tracking.originMenuSelectEvent
import app.usecase.GetCurrentUserId
import taxi.tap30.passenger.domain.entity.AppServiceType

class OriginMenuEventUseCase(
    private val getUserIdUseCase: GetCurrentUserId,
    private val getSelectedServiceUseCase: AppServiceTypeStreamProvider
) {
    fun execute() {
        // Takes a single snapshot of the selected service's current value. The user id is fetched
        // only if a name results.
        val value = getSelectedServiceUseCase
            .execute()
            .value
            ?.let {
                when (it) {
                    AppServiceType.Cab -> "cab"
                    AppServiceType.Delivery -> "peyk"
                    AppServiceType.Pack -> "pack"
                    AppServiceType.Others -> "others"
                    AppServiceType.InterCity -> "intercity"
                    // In-ride has no name here, so no menu event is recorded for it.
                    AppServiceType.InRide -> null
                }
            }
        value?.let {
            val event = originMenuSelectEvent(
                userId = getUserIdUseCase.execute(),
                serviceName = it
            )
            event.log()
        }
    }
}
