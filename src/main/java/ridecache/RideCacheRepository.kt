/*
 * Holds a ride cache data store together with a calendar clock.
 */
package ridecache

import quatevik.viewmodel.CalendarClock

class RideCacheRepository(
    private val rideCacheDataStore: RideCacheDataStore,
    private val calendarClock: CalendarClock
)
