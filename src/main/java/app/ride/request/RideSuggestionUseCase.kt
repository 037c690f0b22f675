/*
 * Suspends until the location source reports GPS as enabled, then reads the current location and
 * asks the repository for a ride suggestion there.
 */
package app.ride.request

import app.home.repository.RideSuggestionRepository
import app.location4.LocationSource
import app.qualetor.RideSuggestionInfo
import app.util2.toLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class RideSuggestionRequestUseCase(
    private val rideSuggestionRepository: RideSuggestionRepository,
    private val userLocationDataStore: LocationSource
) {

    suspend fun execute(): RideSuggestionInfo? {

        // Waits until GPS is enabled
        GpsEnabledFlowCollector(userLocationDataStore.isGpsEnabledFlow).first()
        val location = userLocationDataStore.fetchLocation().toLatLng()
        return rideSuggestionRepository.getRideSuggestion(location)
    }

    private class GpsEnabledFlowCollector(
        private val flow: Flow<Boolean?>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(GpsEnabledFilterCollector(collector))
        }

        private class GpsEnabledFilterCollector(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<Boolean?> {
            override suspend fun emit(value: Boolean?) {
                // False and null values are dropped, so only true ever reaches downstream.
                if (value == true) downstream.emit(value)
            }
        }
    }
}
