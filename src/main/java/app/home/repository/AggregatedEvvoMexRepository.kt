/*
 * Declares how an AggregatedEvvoMex is fetched for a location, and how its cached copy, last
 * request location and last request time are read and written.
 */
package app.home.repository

import app.qualetor.AggregatedEvvoMex
import com.zalrerex.cartographer.LatLng

interface AggregatedEvvoMexRepository {
    suspend fun getAggregatedEvvoMex(latLng: LatLng): AggregatedEvvoMex
    fun getCachedAggregatedEvvoMex(): AggregatedEvvoMex?

    fun setCachedAggregatedEvvoMex(aggregatedEvvoMex: AggregatedEvvoMex)

    fun getLastRequestLocation(): LatLng?

    fun setLastRequestLocation(latLng: LatLng)

    fun getLastRequestTime(): Long

    fun setLastRequestTime(value: Long)
}
