package app.fragment.observer

import app.flow.CoroutineDispatcherProvider
import app.ride.request.RideSuggestionRequestUseCase
import app.qualetor.RideSuggestionInfo
import app.state.IdleState
import app.state.Resource
import app.fenbenix.InitialStateViewModel
import com.zalrerex.cartographer.LatLng
import app.location.SessionStore
import mapdata.RequestMapDataStore
import passenger.api.AppConfigApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * A view model that holds the ride suggestion state of the request page.
 *
 *  - On launch it waits for the app configuration and proceeds only once, when `rideSuggestion` is enabled
 *  - it then hides the suggestion if the origin is being edited, starts observing map movement
 *    and fetches the ride suggestion data
 *  - [State.rideSuggestionIsHidden] is set while the origin is being edited, or when the map center
 *    is farther than 5 from the suggestion's origin location
 */
class RideSuggestionViewModel(
    private val rideSuggestingRequestUseCase: RideSuggestionRequestUseCase,
    private val appRepository: AppConfigApi,
    private val requestMapDataStore: RequestMapDataStore,
    private val getLocationsDistance: SessionStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<RideSuggestionViewModel.State>(
    initialState = State(), dispatcherProvider = coroutineDispatcherProvider
) {

    private var currentLocation: LatLng? = null

    init {
        launch {
            appRepository
                .appConfigData()
                .filterNotNull()
                .filter { appConfig ->
                    appConfig.rideSuggestion?.enabled == true
                }
                .take(1)
                .collect {
                    updateRideSuggestionState()
                    updateLocationChanging()
                    getRideSuggestionInfo()
                }
        }
    }

    private fun getRideSuggestionInfo() {
        launch {
            withContext(ioDispatcher()) {
                // A failed request is only printed below and the state is left unchanged, so the
                // suggestion stays hidden.
                val request = runCatching {
                    rideSuggestingRequestUseCase.execute()
                }
                onRideSuggestionLoaded(request)
            }
        }
    }

    private fun updateLocationChanging() {
        launch {
            withContext(ioDispatcher()) {
                requestMapDataStore
                    .mapMovementFlow()
                    .debounce(20)
                    .collect { location ->
                        currentLocation = location
                        updateSuggestionVisibility()
                    }
            }
        }
    }

    private fun updateSuggestionVisibility() {
        // Until the first map position arrives the state is left as is. Both a map move and a
        // loaded suggestion call this, so whichever comes second sets the visibility.
        val mCurrentLocation = currentLocation ?: return
        // Hidden when there is no suggestion or the origin is being edited. Otherwise hidden only
        // when the distance is strictly greater than 5; exactly 5 keeps it shown.
        applyState {
            val rideSuggestionLocation = rideSuggestion?.origin?.coordinates?.toLatLng()
            if (rideSuggestionLocation != null && !isEditingTheOrigin) {
                copy(
                    rideSuggestionIsHidden = getLocationsDistance.execute(
                        rideSuggestionLocation,
                        mCurrentLocation
                    ) > 5f
                )
            } else {
                copy(rideSuggestionIsHidden = true)
            }
        }
    }

    private fun updateRideSuggestionState() {
        launch {
            withContext(ioDispatcher()) {
                if (currentState.isEditingTheOrigin) {
                    applyState {
                        copy(
                            rideSuggestionIsHidden = true
                        )
                    }
                }
            }
        }
    }

    private fun onRideSuggestionLoaded(result: Result<RideSuggestionInfo?>) {
        result.onSuccess { rideSuggestion ->
            if (rideSuggestion != null) {
                applyState {
                    copy(rideSuggestion = rideSuggestion)
                }
                updateSuggestionVisibility()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Opening or closing the origin page sets the hidden flag, then the distance check below may
     * show it again once the origin page is closed.
     */
    fun onOriginPageOpened(opened: Boolean) {
        applyState {
            copy(
                isEditingTheOrigin = opened,
                rideSuggestionIsHidden = true
            )
        }
        updateSuggestionVisibility()
    }

    /**
     * rideSuggestionIsHidden starts true, so nothing shows until a suggestion and a map position
     * both exist.
     */
    data class State(
        val rideSuggestion: RideSuggestionInfo? = null,
        val ride: Resource<Ride> = IdleState,
        val isEditingTheOrigin: Boolean = false,
        val rideSuggestionIsHidden: Boolean = true
    )

}
