/*
 * Logs an origin-back selection analytics event tagged with the current user id and a name for the
 * selected service. Nothing is logged when no service is selected or when the selection is
 * in-ride.
 */
package app.ride.request

import analytics2.log
import app.executor.AppServiceTypeStreamProvider
import app.home.tracking.originBackSelectEvent
import app.usecase.GetCurrentUserId
import taxi.tap30.passenger.domain.entity.AppServiceType

class OriginBackEventUseCase(
    private val getUserIdUseCase: GetCurrentUserId,
    private val getSelectedServiceUseCase: AppServiceTypeStreamProvider
) {
    fun execute() {
        // Reads the stream's current value once instead of collecting it, so only the selection at
        // call time counts.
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
                    // Mapping in-ride to null makes the later let skip logging for it.
                    AppServiceType.InRide -> null
                }
            }
        value?.let {
            val event = originBackSelectEvent(
                userId = getUserIdUseCase.execute(),
                serviceName = it
            )
            event.log()
        }
    }
}
