/*
 * Turns nearby-search responses pushed into a state flow into screen state for map-based view
 * models. Construction starts one collector on the IO dispatcher that maps each non-null response
 * into State, dropping venue drivers when the entrance flag is off; subclasses react to camera
 * idle events.
 */
package nearby.viewmodel

import app.feature.FeatureFlags
import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import camera.CameraIdleInfo
import nearby.repository.NearbyDriver
import nearby.repository.NearbyResponseDto
import nearby.repository.NearbyVenue
import nearby.usecase.SearchMapNearby

/**
 * The opt-in is required for flatMapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class AbstractNearbyViewModel(
    val searchMapNearby: SearchMapNearby,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<AbstractNearbyViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Starts as null, which the collector filters out; as a StateFlow it skips a value equal to
     * the current one, so re-sending an equal response does not re-apply state.
     */
    val nearbyResponseDto: MutableStateFlow<NearbyResponseDto?> = MutableStateFlow(null)
    var currentApiJob: Job? = null

    init {
        // Runs once per instance; a second call would add another collector.
        observeMapLocations()
    }

    abstract fun cameraIdledTo(cameraState: CameraIdleInfo)

    fun observeMapLocations() {
        launch {
            withContext(ioDispatcher()) {
                // Wrapping each value in flowOf just re-emits it, so this behaves like collecting
                // the flow directly.
                nearbyResponseDto.flatMapLatest { flowOf(it) }
                    .filterNotNull()
                    .collect { emittedNearbyResponseDto ->
                        // Venue drivers are only shown when the entrance feature is enabled
                        val loadedNearbyData = emittedNearbyResponseDto.let {
                            // A null venue stays null; only an existing venue loses its drivers.
                            if (!FeatureFlags.entrance.enabled) it.copy(venue = it.venue?.copy(drivers = emptyList())) else it
                        }

                        // A response without a place sets address and city to null while still
                        // switching the field to the current address.
                        applyState {
                            copy(
                                venue = loadedNearbyData.venue,
                                drivers = loadedNearbyData.drivers,
                                address = loadedNearbyData.place?.shortAddress,
                                city = loadedNearbyData.place?.city,
                                searchTextState = SearchFieldType.CURRENT_ADDRESS,
                                nearestStreet = loadedNearbyData.nearestStreet?.latLng()
                            )
                        }
                    }
            }
        }
    }

    /**
     * The defaults show the placeholder with no venue, drivers or street.
     */
    data class State(
        val venue: NearbyVenue? = null,
        val drivers: List<NearbyDriver> = emptyList(),
        val address: String? = null,
        val city: String? = null,
        val searchTextState: SearchFieldType = SearchFieldType.PLACE_HOLDER,
        val nearestStreet: LatLng? = null
    )
}
