/*
 * Turns map movements into address lookups: mapMoved marks placeData as Loading and stores the
 * center in a state flow, and the collector started from onCreate debounces it on the IO
 * dispatcher, looks up only the newest center and posts Success or Fail.
 */
package app.locationmap

import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import com.zalrerex.cartographer.LatLng
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation

/**
 * Resolves the address of the map center each time the map is moved and
 * publishes it through [placeData].
 */
class LocationDataMapViewModel(
  private val getLocationAddress: GetLocationAddressUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<Unit>(initialState = Unit, dispatcherProvider = coroutineDispatcherProvider) {
  val placeData = MutableLiveData<Resource<Place>>(IdleState)

  /**
   * Null until the first move; filterNotNull skips that start value.
   */
  private val mapCenter = MutableStateFlow<LatLng?>(null)

  fun observeMapMoveChanges() {
    launch {
      withContext(ioDispatcher()) {
        // Moves at 0, 100 and 250 ms with no later move give one lookup, for the 250 ms center, at
        // about 550 ms.
        mapCenter
          .filterNotNull()
          .debounce(300L)
          .distinctUntilChanged()
          .onEach { }
          .transformLatest { pos ->
            emit(
              runCatching {
                // A newer center cancels this lookup, retries included; runCatching turns its
                // failure or cancellation into a Result so the flow keeps running.
                retry(3, delayMillis = 1500L) {
                  getLocationAddress.execute(pos.toLocation())
                }
              }
            )
          }
          .catch { e ->
            if (e !is CancellationException)
              throw e
          }
          .collect {
            // Cancelled results are dropped so placeData keeps the Loading set for the newer
            // center.
            it.fold(onSuccess = { placeData.postValue(Success(it)) }, onFailure = { err ->
              if (err !is CancellationException) {
                placeData.postValue(Fail(err, title = err.message))
                err.printStackTrace()
              }
            })
          }
      }
    }
  }

  fun mapMoved(latLng: LatLng) {
    // A repeated center starts no new lookup, so the shown address is kept.
    if (latLng == mapCenter.value) return
    // Set at once on the caller's thread, so Loading shows through the 300 ms wait; later results
    // arrive through postValue from the IO thread.
    placeData.value = Loading
    mapCenter.value = latLng
  }

  override fun onCreate() {
    super.onCreate()
    observeMapMoveChanges()
  }
}
