/*
 * Declares a ViewModel that holds one Ride plus the ride use cases and an event logger, all as
 * private constructor parameters. It has no body, so none of them are read here.
 */
package app.di

import androidx.lifecycle.ViewModel
import events.RideEventLogger
import ridestate.RideStateUseCase
import rideusecase.GetActiveRideUseCase
import rideusecase.GetCurrentRideUseCase
import rideusecase.GetRideOptionsUseCase
import rideusecase.GetRidePriceUseCase
import rideusecase.GetRideServiceUseCase
import rideusecase.GetRideStateUseCase
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Every dependency arrives through the constructor, so whatever creates this ViewModel needs a
 * factory rather than the default no-argument one.
 */
class RideViewModel(
    private val ride: Ride,
    private val getCurrentRideUseCase: GetCurrentRideUseCase,
    private val getActiveRideUseCase: GetActiveRideUseCase,
    private val getRideStateUseCase: GetRideStateUseCase,
    private val rideStateUseCase: RideStateUseCase,
    private val getRideServiceUseCase: GetRideServiceUseCase,
    private val getRidePriceUseCase: GetRidePriceUseCase,
    private val getRideOptionsUseCase: GetRideOptionsUseCase,
    private val rideEventLogger: RideEventLogger
) : ViewModel()
