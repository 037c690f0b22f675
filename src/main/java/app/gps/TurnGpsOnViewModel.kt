/*
 * Reads the location settings status from LocationSource on the IO dispatcher inside a coroutine
 * and publishes it through locationSettingsStatusUpdate.
 */
package app.gps

import androidx.lifecycle.MutableLiveData
import app.location4.LocationSource
import app.fenbenix.DefaultStateViewModel
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TurnGpsOnViewModel(private val userLocationDataStore: LocationSource) :
  DefaultStateViewModel() {
  internal val locationSettingsStatusUpdate = MutableLiveData<Status>()

  fun getLocationSettingsStatusUpdate() = launch {
    runCatching {
      withContext(ioDispatcher()) {
        userLocationDataStore.getLocationSettingsResultStatus()
      }
    }.onSuccess { status ->
      locationSettingsStatusUpdate.value = status
    }.onFailure { t ->
      if (t is CancellationException) throw t
      // Cancellation is rethrown above; any other failure is only printed and leaves the last
      // Status unchanged.
      t.printStackTrace()
    }
  }
}
