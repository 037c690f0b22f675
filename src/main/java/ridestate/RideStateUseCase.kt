/*
 * Wraps the get-ride-state use case it is given at construction.
 */
package ridestate

import rideusecase.GetRideStateUseCase

class RideStateUseCase(
    private val getRideStateUseCase: GetRideStateUseCase
)
