/*
 * Reads the location settings status for each emitted Unit and, if resolution is required and an
 * activity exists, starts that resolution with request code 1.
 */
package mylocation

import android.app.Activity
import app.pack.error.LocationProvider
import com.google.android.gms.location.LocationSettingsStatusCodes
import kotlinx.coroutines.flow.FlowCollector

class LocationSettingsCollector(
    private val locationProvider: LocationProvider,
    private val activity: Activity?,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Any thrown error is swallowed, so collection keeps running.
        runCatching {
            val status = locationProvider.getLocationSettingsResultStatus()
            if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && activity != null) {
                // Show the dialog by calling startResolutionForResult().
                status.startResolutionForResult(
                    activity,
                    1
                )
            }
        }
    }
}
