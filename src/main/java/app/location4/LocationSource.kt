/*
 * Declares the contract for a location provider: current location and GPS state as observable
 * StateFlows, plus suspend and non-suspend lookups returning Coordinates or a platform Location.
 */
package app.location4

import android.location.Location
import com.google.android.gms.common.api.Status
import taxi.tap30.passenger.domain.entity.Coordinates
import kotlinx.coroutines.flow.StateFlow

interface LocationSource {

    /**
     * Nullable, so collectors must handle a null value.
     */
    val currentLocationFlow: StateFlow<Location?>

    val isGpsEnabledFlow: StateFlow<Boolean?>

    suspend fun getCurrentOrCachedLocation(timeoutMillis: Int = 30_000): Coordinates

    suspend fun fetchLocation():Location

    fun latestUsableLocation(timeoutMillis: Int = 30_000): Coordinates
    fun lastLocation(): Coordinates

    fun defaultLocation(): Coordinates
    fun lastFetchedLocation(): Location?
    suspend fun getLocationSettingsResultStatus(): Status?

    fun updateCurrentLocation(location: Location)
    fun updateGpsEnabled(enabled: Boolean)

    fun isGpsEnabled(): Boolean
    fun lastLocationFromSharedPref(): Coordinates
}
