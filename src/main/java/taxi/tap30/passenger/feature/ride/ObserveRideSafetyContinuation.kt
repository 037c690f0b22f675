/*
 * Returns a suspend block that merges the ride and safety flows and hands each combined pair to
 * RideSafetyCollector, bound to the passed scope.
 */
package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

@Suppress("FunctionName")
fun RideViewModel.ObserveRideSafetyContinuation(scope: CoroutineScope): suspend CoroutineScope.() -> Unit {
    return {
        // Pairs every ride update with the latest safety state
        getRideUseCase.getRide().combine(safetyDataStore.safetyFlow()) { ride, safety -> Pair(ride, safety) }
            .collect(RideSafetyCollector(scope))
    }
}
