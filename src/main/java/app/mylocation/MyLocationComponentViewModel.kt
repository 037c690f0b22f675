/*
 * Holds the map's my-location state: the last fetched position and whether the find-my-location
 * control should show. getMyLocation sets Loading, then asks the location source for a current or
 * cached fix on the IO dispatcher within a time limit, and stores Success or Fail. Permission and
 * GPS callbacks start new fetches. onMapMovement compares each map position with the stored fix to
 * set the control's visibility. Permission, GPS and settings events go out through LiveData fields
 * beside the state.
 */
package app.mylocation

import androidx.lifecycle.MutableLiveData
import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import app.util2.distanceTo
import com.google.android.gms.common.api.Status
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import taxi.tap30.core.framework.mylocationcomponent.LocationPermissionState
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn

class MyLocationComponentViewModel(
  private val locationRepository: LocationSource,
  private val appConfigDataStore: AppConfigRepository,
  val coroutineDispatcherProvider: CoroutineDispatcherProvider,
  private val calculateDistanceOf: (LatLng, LatLng) -> Float = { l1, l2 -> l1.distanceTo(l2) }
) :
  InitialStateViewModel<MyLocationComponentViewModel.MyLocationComponentViewState>(
    MyLocationComponentViewState(),
    coroutineDispatcherProvider
  ) {
  data class MyLocationComponentViewState(
    val currentLocation: Resource<LatLng> = IdleState,
    val findMyLocationVisibility: Resource<Boolean> = IdleState
  )

  val locationPermissionLiveData = MutableLiveData<LocationPermissionState>()
  internal val onGpsStatusChangedLiveData = MutableLiveData<Unit>()
  val locationSettingsStatusUpdate = MutableLiveData<Status>()

  fun componentCreated(onStartup: Boolean = true) {
    if (onStartup) getMyLocation()
  }

  fun calculateDistance(first: LatLng, second: LatLng) = calculateDistanceOf(first, second)

  // Precondition: currentLocation must hold data, or the !! throws; onMapMovement checks this
  // before calling. With the threshold 5, a distance of 6 returns true and 3 returns false.
  fun isFarEnoughFrom(currentLocation: LatLng): Boolean {
    val lastLocation = currentState.currentLocation.data!!
    val distance = calculateDistance(currentLocation, lastLocation)
    return distance > LOCATION_CHANGE_THRESHOLD
  }

  fun isGpsEnabled() = locationRepository.isGpsEnabled()

  fun isRideRequestRedesignOn(): Boolean {
    return appConfigDataStore.getCurrentAppConfig().isRideRequestRedesignOn()
  }

  @Suppress("TooGenericExceptionCaught")
  fun getMyLocation() {
    launch {
      // Loading marks a fetch in flight, so repeated calls return here instead of starting
      // parallel requests until the first one settles.
      if (currentState.currentLocation is Loading) return@launch
      applyState {
        copy(currentLocation = Loading)
      }
      // A timeout from withTimeout is also caught here, so a fix slower than LOCATION_TIMEOUT ends
      // as Fail, not as a stuck Loading.
      runCatching {
        withTimeout(LOCATION_TIMEOUT) {
          withContext(ioDispatcher()) {
            locationRepository.getCurrentOrCachedLocation(CACHED_LOCATION_TIMEOUT)
          }
        }
      }.fold(
        onSuccess = { location ->
          applyState {
            copy(
              currentLocation = Success(
                LatLng(location.latitude, location.longitude)
              )
            )
          }
        },
        onFailure = { exception ->
          applyState {
            copy(currentLocation = Fail(exception))
          }
          exception.printStackTrace()
        }
      )
    }
  }

  fun locationPermissionGranted() {
    // Marks GPS as enabled first. onGpsStatusChanged then reads the real status and may fetch, and
    // componentCreated fetches again; while one fetch is Loading, the other returns early.
    locationRepository.updateGpsEnabled(true)
    locationPermissionLiveData.value = LocationPermissionState.GRANTED
    onGpsStatusChanged()
    componentCreated()
  }

  fun onGpsStatusChanged() {
    locationRepository.updateGpsEnabled(isGpsEnabled())
    onGpsStatusChangedLiveData.value = Unit
    // Fetches only when GPS is on, so turning GPS off leaves the last stored location in place.
    if (isGpsEnabled()) updateMyLocation()
  }

  fun onMapMovement(location: LatLng) {
    applyState {
      val currentLocation = currentState.currentLocation
      // With no known fix (Idle or no data), the control shows; this also keeps isFarEnoughFrom
      // from reaching its !! on null.
      val isFar = currentLocation == IdleState || currentLocation.data == null || isFarEnoughFrom(location)
      currentState.copy(findMyLocationVisibility = Success(isFar))
    }
  }

  fun updateMyLocation() = launch { getMyLocation() }

  fun viewDestroyed() {
    applyState {
      // Clears any Loading so that the next getMyLocation is not skipped by its in-flight check.
      copy(currentLocation = IdleState)
    }
  }

  @Suppress("TooGenericExceptionCaught")
  fun fetchLocationSettingsStatus() = launch {
    runCatching {
      withContext(ioDispatcher()) {
        locationRepository.getLocationSettingsResultStatus()
      }
    }.fold(
      onSuccess = { locationSettingsStatusUpdate.value = it },
      onFailure = { if (it is CancellationException) throw it else it.printStackTrace() }
    )
  }

  fun getLocationPermission() {
    locationPermissionLiveData.value = LocationPermissionState.REQUIRED
  }

  companion object {
    /**
     * Compared with calculateDistance's result, so it uses the same unit as distanceTo.
     */
    private const val LOCATION_CHANGE_THRESHOLD = 5f
    /**
     * Milliseconds for withTimeout around the whole fetch.
     */
    private const val LOCATION_TIMEOUT = 10000L
    /**
     * Passed unchanged to getCurrentOrCachedLocation.
     */
    private const val CACHED_LOCATION_TIMEOUT = 2000
  }
}
