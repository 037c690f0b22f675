/*
 * Fetches AggregatedEvvoMex from the remote API by latitude and longitude and converts the
 * response with toAggregatedEvvoMex. It then records the result, the request time and the location
 * in the data store. The cache getters and setters pass straight through to that same store, so
 * reading them after getAggregatedEvvoMex returns what updateCache wrote.
 */
package app.home.repository

import app.remote.AggregatedEvvoMexAPI
import app.location2.AggregatedEvvoMexDataStore
import app.qualetor.AggregatedEvvoMex
import app.qualetor.toAggregatedEvvoMex
import com.zalrerex.cartographer.LatLng

class RemoteAggregatedEvvoMexRepository(
    private val aggregatedEvvoMexAPI: AggregatedEvvoMexAPI,
    private val aggregatedEvvoMexDataStore: AggregatedEvvoMexDataStore,
) : AggregatedEvvoMexRepository {
    override fun getCachedAggregatedEvvoMex(): AggregatedEvvoMex? {
        return aggregatedEvvoMexDataStore.getCachedAggregatedEvvoMex()
    }

    override fun setCachedAggregatedEvvoMex(aggregatedEvvoMex: AggregatedEvvoMex) {
        aggregatedEvvoMexDataStore.setCachedAggregatedEvvoMex(aggregatedEvvoMex)
    }

    override fun getLastRequestLocation(): LatLng? {
        return aggregatedEvvoMexDataStore.getLastRequestLocation()
    }

    override fun setLastRequestLocation(latLng: LatLng) {
        aggregatedEvvoMexDataStore.setLastRequestLocation(latLng)
    }

    override fun getLastRequestTime(): Long {
        return aggregatedEvvoMexDataStore.getLastRequestTime()
    }

    override fun setLastRequestTime(value: Long) {
        aggregatedEvvoMexDataStore.setLastRequestTime(value)
    }

    /**
     * Stores the current wall-clock time in milliseconds, then the location, then the value. It is
     * public on this class but is not part of the repository interface.
     */
    fun updateCache(
        aggregatedEvvoMex: AggregatedEvvoMex,
        location: LatLng
    ) {
        aggregatedEvvoMexDataStore.setLastRequestTime(System.currentTimeMillis())
        aggregatedEvvoMexDataStore.setLastRequestLocation(location)
        aggregatedEvvoMexDataStore.setCachedAggregatedEvvoMex(aggregatedEvvoMex)
    }

    override suspend fun getAggregatedEvvoMex(latLng: LatLng): AggregatedEvvoMex {
        // The response's data field is mapped to the domain type. If the API call or the mapping
        // throws, the exception propagates before updateCache runs, so the cache keeps its
        // previous contents.
        val result = aggregatedEvvoMexAPI.getAggregatedEvvoMex(latLng.latitude, latLng.longitude).data
            .toAggregatedEvvoMex()
        updateCache(result, latLng)
        return result
    }
}
