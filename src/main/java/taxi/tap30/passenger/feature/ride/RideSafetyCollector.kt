/*
 * Handles each ride and safety pair: null rides are skipped, and otherwise the finalization timer,
 * the ride state and the map label are refreshed in that order.
 */
package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Ride

@Suppress("FunctionName")
fun RideViewModel.RideSafetyCollector(scope: CoroutineScope): FlowCollector<Pair<Ride?, ActiveSafety?>> {
    return FlowCollector { (ride, safety) ->
        if (ride != null) {
            lineFinalizationTimer.setFinalizationTimer(scope, ride)
            refreshRideState(ride, safety)
            val appConfig = appRepository.getCachedAppConfig()
            // Null when no config is cached; it is passed on to loadLabel as is.
            val uptimeThreshold = appConfig?.showUpTimeConfig
            labelManager.loadLabel(scope, ride, uptimeThreshold)
        }
    }
}
