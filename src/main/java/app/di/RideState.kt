/*
 * A closed set of ride states: idle, or one holding a ride.
 */
package app.di

import taxi.tap30.passenger.domain.entity.Ride

sealed class RideState {
    object Idle : RideState()
    data class BrateNor(val ride: Ride) : RideState()
    data class Rating(val ride: Ride) : RideState()
}
