package app.ride.request

import app.home.repository.AggregatedEvvoMexRepository
import app.location.SessionStore
import app.location4.LocationSource
import app.qualetor.AggregatedEvvoMex
import app.util2.toLatLng
import superapp.SuperAppInitFailure

/**
 * This use case is responsible for fetching [AggregatedEvvoMex] data from the [aggregatedEvvoMexRepository] in the following cases:
 * 1. If the last request was made more than [cacheTimeThreshold] ago
 * 2. If the last request location is more than [distanceCacheTriggerThreshold] away from the current location
 * 3. If there is no cached [AggregatedEvvoMex]
 * When the network is not allowed, only the cached data is returned.
 */
class AggregatedEvvoMexUseCase(
    private val aggregatedEvvoMexRepository: AggregatedEvvoMexRepository,
    private val userLocationDataStore: LocationSource,
    private val getLocationsDistance: SessionStore
) {
    /**
     * Thresholds are in milliseconds and distance units. With the default 120000, a request made
     * 150000 ms ago is stale.
     */
    suspend fun execute(
        allowNetwork: Boolean,
        cacheTimeThreshold: Long = 120000L,
        distanceCacheTriggerThreshold: Long = 500L
    ): Resource<SuperAppInitFailure, AggregatedEvvoMex> {

        val currentTime = System.currentTimeMillis()
        val lastRequestTime = aggregatedEvvoMexRepository.getLastRequestTime()
        val lastRequestLocation = aggregatedEvvoMexRepository.getLastRequestLocation()
        val cachedAggregatedEvvoMex = aggregatedEvvoMexRepository.getCachedAggregatedEvvoMex()

        val shouldTriggerByTime = currentTime.minus(lastRequestTime) > cacheTimeThreshold

        // Offline, a stale cache is reported as NetworkFailure rather than served. A fresh cache
        // is returned even if the user has moved, because no location is read on this path.
        if (!allowNetwork) {
            return if (shouldTriggerByTime) Resource.Failure(SuperAppInitFailure.NetworkFailure)
            else cachedAggregatedEvvoMex?.let { Resource.Success(it) }
                ?: Resource.Failure(SuperAppInitFailure.NetworkFailure)
        }

        val currentLocation = userLocationDataStore.fetchLocation().toLatLng()

        // With no recorded last location, a fetch is always forced. The distance result is
        // compared against 500 by default.
        val isCacheHitDistanceTrigger = lastRequestLocation == null || getLocationsDistance.execute(
            lastRequestLocation, currentLocation
        ) > distanceCacheTriggerThreshold

        val shouldFetchData =
            shouldTriggerByTime || isCacheHitDistanceTrigger || cachedAggregatedEvvoMex == null

        val result: Resource<SuperAppInitFailure, AggregatedEvvoMex>

        if (shouldFetchData) {
            result = Resource.Success(
                aggregatedEvvoMexRepository.getAggregatedEvvoMex(
                    currentLocation
                )
            )
        } else {
            // This `!!` cannot throw, because shouldFetchData is true whenever the cache is null.
            result = Resource.Success(cachedAggregatedEvvoMex!!)
        }
        return result
    }
}
