/*
 * Watches the current ride on the IO dispatcher and cancels in-ride notifications that no longer
 * fit its status. The collector lives in the caller's scope and runs until that scope is
 * cancelled. Each call to execute starts another collector.
 */
package app.usecase

import app.driver.redDelayNotificationId
import app.driver.yellowDelayNotificationId
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ridestate.GetRideUseCase
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.domain.entity.RideStatus

class InRideNotificationDismissHandler(
    private val getRideUseCase: GetRideUseCase,
    private val notificationHandler: NotificationService,
    private val dispatcher: CoroutineDispatcherProvider
) {

    fun execute(scope: CoroutineScope) {
        scope.launch(dispatcher.ioDispatcher()) {
            // Null rides are skipped, and every emitted ride is checked again, so the same cancel
            // can repeat.
            getRideUseCase.getRide().filterNotNull().collect { ride ->
                if (ride.status != RideStatus.DRIVER_ASSIGNED) {
                    notificationHandler.cancel(12099)
                }
                // For example, a DRIVER_ARRIVED ride cancels 12099 but keeps both delay
                // notifications, while any other status cancels all three.
                if (ride.status != RideStatus.DRIVER_ARRIVED) {
                    notificationHandler.cancel(redDelayNotificationId)
                    notificationHandler.cancel(yellowDelayNotificationId)
                }
            }
        }
    }
}
