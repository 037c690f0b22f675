/*
 * Wraps the activity widget's ride, which may be null when none is present.
 */
package app.superapp2

import taxi.tap30.passenger.domain.entity.Ride

data class ActivityWidget(
    val activeRide: Ride?
)
