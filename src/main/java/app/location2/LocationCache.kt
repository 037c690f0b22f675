/*
 * Holds the last aggregated result, the location it was requested for and the time of that request
 * in three mutable in-memory fields. The interface overrides and the InMemory methods read and
 * write the same fields, so each path sees values written through the other.
 */
package app.location2

import app.qualetor.AggregatedEvvoMex
import com.zalrerex.cartographer.LatLng

class LocationCache : AggregatedEvvoMexDataStore {
    @JvmField
    var cachedAggregatedEvvoMex: AggregatedEvvoMex? = null
    @JvmField
    var lastRequestLocation: LatLng? = null
    @JvmField
    var lastRequestTime: Long = 0L

    override fun getCachedAggregatedEvvoMex(): AggregatedEvvoMex? = cachedAggregatedEvvoMex
    override fun getLastRequestLocation(): LatLng? = lastRequestLocation
    override fun getLastRequestTime(): Long = lastRequestTime

    override fun setCachedAggregatedEvvoMex(evvoMex: AggregatedEvvoMex) {
        this.cachedAggregatedEvvoMex = evvoMex
    }

    override fun setLastRequestLocation(location: LatLng) {
        this.lastRequestLocation = location
    }

    override fun setLastRequestTime(time: Long) {
        this.lastRequestTime = time
    }

    fun getCachedAggregatedEvvoMexInMemory(): AggregatedEvvoMex? = cachedAggregatedEvvoMex
    fun getLastRequestLocationInMemory(): LatLng? = lastRequestLocation
    fun getLastRequestTimeInMemory(): Long = lastRequestTime

    /**
     * Unlike the interface setters, the InMemory setters accept null, so they can reset the cached
     * value or location to empty.
     */
    fun setCachedAggregatedEvvoMexInMemory(evvoMex: AggregatedEvvoMex?) {
        this.cachedAggregatedEvvoMex = evvoMex
    }

    fun setLastRequestLocationInMemory(location: LatLng?) {
        this.lastRequestLocation = location
    }

    fun setLastRequestTimeInMemory(time: Long) {
        this.lastRequestTime = time
    }
}
