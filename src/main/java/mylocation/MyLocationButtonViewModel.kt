/*
 * Fetches the device location for a "my location" button and decides whether the button should
 * show as the map moves. getMyLocation marks the location InFlight, loads a current or cached
 * location on the IO dispatcher under a 10-second timeout, and stores Loaded or Failed in the view
 * state. Permission grants and GPS status changes start that load again. Permission, GPS-change
 * and location-settings events are sent through separate LiveData fields outside the view state.
 */
package mylocation

import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import taxi.tap30.core.framework.mylocationcomponent.LocationPermissionState
import app.pack.error.LocationProvider
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import com.google.android.gms.common.api.Status
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * calculateDistanceOf defaults to the companion's distanceTo-based lambda and can be replaced by
 * any function returning a distance.
 */
internal class MyLocationButtonViewModel(
    private val locationRepository: LocationProvider,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val calculateDistanceOf: (LatLng, LatLng) -> Float = DistanceCalculator
) : StateViewModel<MyLocationButtonViewModel.MyLocationComponentViewState>(
    MyLocationComponentViewState(),
    coroutineDispatcherProvider
) {

    val locationPermissionLiveData: MutableLiveData<LocationPermissionState> = MutableLiveData()
    /**
     * Carries no data; each onGpsStatusChanged call posts Unit as a bare signal.
     */
    internal val onGpsStatusChangedLiveData: MutableLiveData<Unit> = MutableLiveData()
    val locationSettingsStatusUpdate: MutableLiveData<Status?> = MutableLiveData()

    /**
     * Passing false skips the initial location fetch.
     */
    fun componentCreated(isVisible: Boolean = true) {
        if (isVisible) getMyLocation()
    }

    fun getLocationPermission() {
        locationPermissionLiveData.value = LocationPermissionState.REQUIRED
    }

    private fun calculateDistance(latLong1: LatLng, latLong2: LatLng): Float {
        return calculateDistanceOf(latLong1, latLong2)
    }

    /**
     * The !! throws if no location data is stored, so callers must check data first, as
     * onMapMovement does. The comparison is strict: 7 m gives true, exactly 5 m gives false.
     */
    private fun isMovedSignificantly(newLocation: LatLng): Boolean {
        val currentLocation = currentState.currentLocation.data
        // Distance in meters from the last known location
        return calculateDistance(
            newLocation,
            currentLocation!!
        ) > 5f
    }

    fun isGpsEnabled(): Boolean = locationRepository.isGpsEnabled()

    internal fun getMyLocation() {
        launch {
            // A location request is already in progress
            if (currentState.currentLocation is InFlight) return@launch
            // Set before suspending so that a second call during the fetch hits the guard above
            // and returns early.
            applyState { copy(currentLocation = InFlight) }

            // runCatching also catches the timeout exception from withTimeout, which then ends up
            // stored as Failed.
            runCatching {
                // The 10000 ms limit covers the whole repository call; the 2000 argument is passed
                // through unchanged.
                withTimeout(10000L) {
                    withContext(ioDispatcher()) {
                        locationRepository.getCurrentOrCachedLocation(2000)
                    }
                }
            }.onSuccess { location ->
                applyState {
                    copy(currentLocation = Loaded(LatLng(location.latitude, location.longitude)))
                }
            }.onFailure { error ->
                applyState {
                    copy(currentLocation = Failed(error))
                }
                error.printStackTrace()
            }
        }
    }

    fun locationPermissionGranted() {
        // GPS is marked enabled first; onGpsStatusChanged then writes back the status the
        // repository reports.
        locationRepository.updateGpsEnabled(true)
        locationPermissionLiveData.value = LocationPermissionState.GRANTED
        // Both this call and componentCreated can start a fetch; the InFlight guard makes
        // whichever starts second return early.
        onGpsStatusChanged()
        componentCreated()
    }

    fun onGpsStatusChanged() {
        locationRepository.updateGpsEnabled(isGpsEnabled())
        onGpsStatusChangedLiveData.value = Unit
        if (isGpsEnabled()) {
            updateMyLocation()
        }
    }

    fun onMapMovement(location: LatLng) {
        applyState {
            // Visibility is true when no location is known (Uninitialized, or no data yet) or the
            // map has moved more than 5 m from it.
            val currentLocation = currentState.currentLocation
            currentState.copy(
                findMyLocationVisibility = Loaded(
                    currentLocation == Uninitialized ||
                            (currentLocation.data == null || isMovedSignificantly(
                                location
                            ))
                )
            )
        }
    }

    fun updateMyLocation() = launch { getMyLocation() }

    fun viewDestroyed() {
        // Resetting to Uninitialized also clears a pending InFlight, so the next getMyLocation is
        // not blocked by the guard.
        applyState {
            copy(currentLocation = Uninitialized)
        }
    }

    fun fetchLocationSettingsStatusUpdate() = launch {
        runCatching {
            withContext(ioDispatcher()) {
                locationRepository.getLocationSettingsResultStatus()
            }
        }.onSuccess {
            locationSettingsStatusUpdate.value = it
        }.onFailure { if (it is CancellationException) throw it else it.printStackTrace() }
    }

    companion object {
        private val DistanceCalculator: (LatLng, LatLng) -> Float =
            { latLng1: LatLng, latLng2: LatLng ->
                latLng1.distanceTo(latLng2).toFloat()
            }
    }

    data class MyLocationComponentViewState(
        val currentLocation: Async<LatLng> = Uninitialized,
        val findMyLocationVisibility: Async<Boolean> = Uninitialized
    )

}
