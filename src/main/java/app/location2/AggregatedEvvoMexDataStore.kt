package app.location2

import app.qualetor.AggregatedEvvoMex
import com.zalrerex.cartographer.LatLng

/**
 * The last smart-preview answer, with where and when it was asked for.
 */
interface AggregatedEvvoMexDataStore {
    fun getCachedAggregatedEvvoMex(): AggregatedEvvoMex?
    fun getLastRequestLocation(): LatLng?
    fun getLastRequestTime(): Long
    fun setCachedAggregatedEvvoMex(evvoMex: AggregatedEvvoMex)
    fun setLastRequestLocation(location: LatLng)
    fun setLastRequestTime(time: Long)
}
