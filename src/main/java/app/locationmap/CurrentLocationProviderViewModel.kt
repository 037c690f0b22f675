/*
 * Turns requests for the current position into a Resource<Place> state. A nullable request flag
 * passes through a chain that emits Loading, fetches a coordinate with a ten-second timeout,
 * resolves it to a Place and ends in Success or Fail. A second collector mirrors GPS on/off into
 * gpsEnabledLiveData and replays a deferred request once GPS turns on. Both collectors start only
 * in onCreate; a flag set earlier is kept by the state flow and handled once collection begins.
 */
package app.locationmap

import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.viewmodel.BaseStatefulViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class CurrentLocationProviderViewModel(
    private val locationRepository: LocationSource,
    private val getLocationAddress: GetLocationAddressUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseStatefulViewModel<Resource<Place>>(IdleState, coroutineDispatcherProvider) {

    /**
     * Marks a failure caused by a stop request (flag false) rather than by the location or address
     * lookup, so the collector can keep the flag as it is.
     */
    class NoLocationException : Exception()

    private sealed class LocationResult<out T> {
        data class Success<T>(val data: T) : LocationResult<T>()
        data class Failed(val throwable: Throwable) : LocationResult<Nothing>()
    }

    /**
     * Null means idle and is dropped by filterNotNull, true asks for a location and false stops
     * one. As a StateFlow it ignores a value equal to the current one, so a second true while one
     * is in flight starts nothing new.
     */
    private val currentLocationRequest = MutableStateFlow<Boolean?>(null)
    /**
     * Set here and read and reset by the GPS collector; it is consumed only when GPS reports
     * enabled.
     */
    private var pendingCurrentLocationRequest: Boolean = false

    val gpsEnabledLiveData = MutableLiveData<Boolean>()

    fun getCurrentLocation() {
        currentLocationRequest.value = true
    }

    fun getCurrentLocationWhenGpsUpdated() {
        pendingCurrentLocationRequest = true
    }

    private fun clearCurrentLocationRequest() {
        currentLocationRequest.value = null
    }


    private fun setUpGpsAndAddressFlow() {

        launch {
            withContext(ioDispatcher()) {

                // Each mapLatest cancels its running block when a newer flag arrives, so a false
                // from stopGettingCurrentLocation interrupts a pending fetch or address lookup.
                currentLocationRequest
                    .filterNotNull()
                    .onEach {
                        // Runs for every non-null flag, including false, so a stop shows Loading
                        // just before its Fail.
                        applyState { Loading }
                    }
                    .mapLatest { shouldGetCurrentLocation ->
                        if (shouldGetCurrentLocation) {
                            // The payload only signals that the next step should fetch a location;
                            // its value is not read.
                            LocationResult.Success(shouldGetCurrentLocation)
                        } else {
                            LocationResult.Failed(NoLocationException())
                        }
                    }
                    .mapLatest { coordinateResult ->
                        when (coordinateResult) {
                            is LocationResult.Success -> {

                                runCatching {
                                    // Limit of 10000 ms; a timeout is caught by runCatching and
                                    // becomes a Failed result like any other error.
                                    withTimeout(10000) {

                                        locationRepository
                                            .getCurrentOrCachedLocation()
                                            .let { Coordinates(it.latitude, it.longitude) }
                                    }
                                }.fold(
                                    onSuccess = {
                                        LocationResult.Success(it)
                                    },
                                    onFailure = {
                                        LocationResult.Failed(it)
                                    }
                                )
                            }
                            is LocationResult.Failed -> coordinateResult
                        }
                    }

                    .mapLatest { coordinateResult ->
                        when (coordinateResult) {
                            is LocationResult.Success -> {
                                runCatching {

                                    // An exception from the address lookup is turned into Failed
                                    // rather than ending the flow.
                                    getLocationAddress.execute(coordinateResult.data)

                                }.fold(
                                    onSuccess = {
                                        LocationResult.Success(it)
                                    },
                                    onFailure = {
                                        LocationResult.Failed(it)
                                    }
                                )
                            }
                            is LocationResult.Failed -> coordinateResult
                        }

                    }
                    .collect { locationResult ->
                        when (locationResult) {
                            is LocationResult.Success -> {
                                applyState { Success(locationResult.data) }
                                // Resetting to null makes the next true a new StateFlow value, so
                                // a repeated request is emitted again.
                                clearCurrentLocationRequest()
                            }
                            is LocationResult.Failed -> {
                                applyState { Fail(locationResult.throwable) }
                                // After a stop the flag stays false; after other failures it is
                                // reset to null.
                                if (locationResult.throwable !is NoLocationException) {
                                    clearCurrentLocationRequest()
                                }
                            }
                        }
                    }
            }
        }

        launch {
            locationRepository.isGpsEnabledFlow.filterNotNull().collect { isGpsEnabled ->
                gpsEnabledLiveData.postValue(isGpsEnabled)
                // Events reporting GPS disabled leave a pending request in place for the next
                // enabled event.
                if (isGpsEnabled) {
                    if (pendingCurrentLocationRequest) {
                        getCurrentLocation()
                    }
                    pendingCurrentLocationRequest = false
                }
            }
        }
    }


    /**
     * Reads the repository directly, independent of the GPS flow and gpsEnabledLiveData.
     */
    fun isGpsEnabled(): Boolean {
        return locationRepository.isGpsEnabled()
    }

    /**
     * Final, so a subclass cannot override it and skip starting the two collectors.
     */
    final override fun onCreate() {
        super.onCreate()
        setUpGpsAndAddressFlow()
    }

    fun stopGettingCurrentLocation() {
        // Flows through the chain as Fail(NoLocationException) and cancels any lookup still
        // running.
        currentLocationRequest.value = false
    }

    companion object
}
