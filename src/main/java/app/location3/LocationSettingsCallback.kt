/*
 * Turns a LocationSettingsResult callback into a coroutine resume, passing the result's Status as
 * success whether or not the settings are satisfied.
 */
package app.location3

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsResult
import kotlinx.coroutines.CancellableContinuation

internal class LocationSettingsCallback(
    private val continuation: CancellableContinuation<Status>
) : ResultCallback<LocationSettingsResult> {
    override fun onResult(result: LocationSettingsResult) {
        continuation.resumeWith(Result.success(result.status))
    }
}
