/*
 * Defines a view model that is bound to a single ride id and is handed the ride store, the ride
 * cache repository, the event logger, a calendar clock, and use cases for the ride's config,
 * destinations, state, service, price and summary. It declares no members of its own, so the shown
 * code only keeps these constructor values as private properties.
 */
package ridedetail

import androidx.lifecycle.ViewModel
import events.RideEventLogger
import quatevik.viewmodel.CalendarClock
import ridecache.RideCacheRepository
import ridestate.RideStateUseCase
import ridesummary.GetRideSummaryDetailsUseCase
import ridesummary.GetRideSummaryItemsUseCase
import ridesummary.GetRideSummaryUseCase
import rideusecase.GetCurrentRideUseCase
import rideusecase.GetRideConfigUseCase
import rideusecase.GetRideDestinationsUseCase
import rideusecase.GetRidePriceUseCase
import rideusecase.GetRideServiceUseCase
import rideusecase.GetRideStateUseCase
import rideusecase.RideStore
import taxi.tap30.passenger.domain.entity.RideId

/**
 * The ride id is fixed at construction, so each instance serves one ride, and showing another ride
 * takes a new view model.
 */
class RideDetailViewModel(
    private val rideId: RideId,
    private val getRideConfigUseCase: GetRideConfigUseCase,
    private val rideStore: RideStore,
    private val getCurrentRideUseCase: GetCurrentRideUseCase,
    private val getRideDestinationsUseCase: GetRideDestinationsUseCase,
    private val rideEventLogger: RideEventLogger,
    private val getRideStateUseCase: GetRideStateUseCase,
    private val rideCacheRepository: RideCacheRepository,
    private val rideStateUseCase: RideStateUseCase,
    private val calendarClock: CalendarClock,
    private val getRideServiceUseCase: GetRideServiceUseCase,
    private val getRideSummaryUseCase: GetRideSummaryUseCase,
    private val getRideSummaryItemsUseCase: GetRideSummaryItemsUseCase,
    private val getRideSummaryDetailsUseCase: GetRideSummaryDetailsUseCase,
    private val getRidePriceUseCase: GetRidePriceUseCase
) : ViewModel()
