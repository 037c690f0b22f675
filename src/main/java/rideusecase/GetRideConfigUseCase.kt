/*
 * Is built on a ride store and a calendar clock.
 */
package rideusecase

import quatevik.viewmodel.CalendarClock

class GetRideConfigUseCase(
    private val rideStore: RideStore,
    private val calendarClock: CalendarClock
)
