package pickup

import androidx.lifecycle.ViewModel
import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import ridestate.GetRideUseCase
import suggestion.SuggestionService

/*
 * Classes only rideRequestModule names: no member of them is called anywhere, so each just holds
 * what the module hands it.
 */

class PickupSuggestionSource(
    private val locationSource: LocationSource,
    private val suggestionService: SuggestionService,
)

class PickupSuggestionStateViewModel(
    private val pickupSuggestionSource: PickupSuggestionSource,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel()

class PickupRideViewModel(
    private val locationSource: LocationSource,
    private val getRideUseCase: GetRideUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel()
