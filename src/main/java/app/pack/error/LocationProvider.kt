/*
 * Declares a contract for device location and GPS state: one-off reads, and StateFlows for
 * watching the current location and whether GPS is enabled, with Coordinate results for app code
 * and platform Location values for raw fixes.
 */
package app.pack.error

import android.location.Location
import app.plate.model.Coordinate
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.StateFlow

interface LocationProvider {
    fun defaultLocation(): Coordinate

    suspend fun getCurrentLocationFlow(): StateFlow<Location?>

    /**
     * The default timeout is 30*1000 = 30000 milliseconds, which is 30 seconds;
     * latestUsableLocation uses the same default.
     */
    suspend fun getCurrentOrCachedLocation(timeoutMillis: Int = 30*1000): Coordinate

    fun latestUsableLocation(timeoutMillis: Int = 30*1000): Coordinate?

    fun lastLocation(): Coordinate?

    fun updateCurrentLocation(location: Location)

    fun lastFetchedLocation(): Location?

    fun lastLocationFromSharedPref(): Coordinate?

    fun isGpsEnabledFlow(): StateFlow<Boolean>

    fun isGpsEnabled(): Boolean

    fun updateGpsEnabled(enabled: Boolean)

    suspend fun fetchLocation(): Location

    suspend fun getLocationSettingsResultStatus(): Status
}
