/*
 * Holds the latest nearby response in memory and exposes three views of it as flows. nearbyUpdated
 * replaces the single held value, and each getter drops the initial null and maps every later
 * response through a hand-written Flow whose collector pulls out one field. Because the source is
 * a state flow, a new collector first receives the current response, and an update equal to the
 * held one is not emitted again. The place view skips responses without a place, while the venue
 * view passes nulls on.
 */
package nearby

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import nearby.repository.NearbyDriver
import nearby.repository.NearbyPlace
import nearby.repository.NearbyResponseDto
import nearby.repository.NearbyVenue

class InMemoryNearbyDataStore : NearbyRepository {

    /**
     * Starts as null, so nothing is emitted before the first nearbyUpdated call.
     */
    private val responses = MutableStateFlow<NearbyResponseDto?>(null)

    override fun nearbyDrivers(): Flow<List<NearbyDriver>> {
        return responses.filterNotNull().drivers()
    }

    override fun nearbyPlace(): Flow<NearbyPlace> {
        return responses.filterNotNull().place()
    }

    override fun nearbyVenue(): Flow<NearbyVenue?> {
        return responses.filterNotNull().venue()
    }

    override fun nearbyUpdated(nearbyResponseDto: NearbyResponseDto) {
        // Replaces the held response; a slow collector may only see the newest value, since a
        // state flow conflates.
        responses.value = nearbyResponseDto
    }

    private class NearbyDriversFlow(
            private val upstream: Flow<NearbyResponseDto>
    ) : Flow<List<NearbyDriver>> {
        override suspend fun collect(collector: FlowCollector<List<NearbyDriver>>) {
            upstream.collect(NearbyDriversCollector(collector))
        }

        private class NearbyDriversCollector<T>(
                private val downstream: FlowCollector<List<NearbyDriver>>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // T is inferred as NearbyResponseDto at the collect call, so this cast holds for
                // every value from upstream.
                downstream.emit((value as NearbyResponseDto).drivers)
            }
        }
    }

    private class NearbyPlaceFlow(
            private val upstream: Flow<NearbyResponseDto>
    ) : Flow<NearbyPlace> {
        override suspend fun collect(collector: FlowCollector<NearbyPlace>) {
            upstream.collect(NearbyPlaceCollector(collector))
        }

        private class NearbyPlaceCollector<T>(
                private val downstream: FlowCollector<NearbyPlace>
        ) : FlowCollector<T> {
            /**
             * A response with a null place emits nothing, which keeps this flow's element type
             * non-null.
             */
            override suspend fun emit(value: T) {
                (value as NearbyResponseDto).place?.let { downstream.emit(it) }
            }
        }
    }

    private class NearbyVenueFlow(
            private val upstream: Flow<NearbyResponseDto>
    ) : Flow<NearbyVenue?> {
        override suspend fun collect(collector: FlowCollector<NearbyVenue?>) {
            upstream.collect(NearbyVenueCollector(collector))
        }

        private class NearbyVenueCollector<T>(
                private val downstream: FlowCollector<NearbyVenue?>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Unlike place, a null venue is forwarded downstream rather than skipped.
                downstream.emit((value as NearbyResponseDto).venue)
            }
        }
    }

    /**
     * Each call only wraps the flow; upstream is collected anew each time the returned flow is
     * collected.
     */
    private fun Flow<NearbyResponseDto>.drivers(): Flow<List<NearbyDriver>> {
        return NearbyDriversFlow(this)
    }

    private fun Flow<NearbyResponseDto>.place(): Flow<NearbyPlace> = NearbyPlaceFlow(this)

    private fun Flow<NearbyResponseDto>.venue(): Flow<NearbyVenue?> =
            NearbyVenueFlow(this)
}
