/*
 * Implements the ride event logger using an Android context, a calendar clock and the ride cache
 * data store.
 */
package rideevents

import android.content.Context
import events.RideEventLogger
import quatevik.viewmodel.CalendarClock
import ridecache.RideCacheDataStore

class DefaultRideEventLogger(
    private val context: Context,
    private val calendarClock: CalendarClock,
    private val rideCacheDataStore: RideCacheDataStore
) : RideEventLogger
