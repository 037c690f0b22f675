/*
 * Supplies device location from the fused provider, a JSON snapshot kept in preferences, and two
 * state flows. fetchLocation gets a fix from googleClient, writes it and a timestamp to
 * preferences, then publishes it to the current-location flow. The cached lookups read that
 * snapshot back and accept it only while it is younger than the caller's maxAge in milliseconds.
 * The GPS flag flow starts from one check made at construction and after that changes only through
 * updateGpsEnabled. getLocationSettingsResultStatus asks the location settings API about
 * high-accuracy settings, using a short-lived API client.
 */
package app.location3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import app.network.error.longPref
import app.network.error.stringPref
import app.network.error.toCoordinates
import app.network.error.toCurrentLocation
import app.pack.error.LocationProvider
import app.pack.error.CurrentLocation
import app.plate.model.Coordinate
import app.plate.model.toCoordinate
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json

internal class GpsLocationStore(
    private val context: Context,
    androidLocationClient: CurrentLocationSource,
    private val googleClient: FusedLocationSource,
    private val json: Json,
) : LocationProvider {

    // Default location for Tehran
    private val defaultLatitude = 35.6892f
    private val defaultLongitude = 51.3890f

    // Shared preference keys
    private val lastLocationPref = stringPref("last_location", null)
    /**
     * cacheLocation writes both preferences together, so the timestamp matches the stored JSON; a
     * zero timestamp means nothing has been stored yet.
     */
    private val lastLocationFetchTimePref = longPref("LastLocationFetchTime", 0L)

    private var lastLocation: String? by lastLocationPref
    private var lastLocationFetchTime: Long by lastLocationFetchTimePref

    // StateFlows for current location and GPS status
    private val _currentLocation = MutableStateFlow<Location?>(null)
    /**
     * Evaluated once when the store is built; later GPS or permission changes reach this flow only
     * through updateGpsEnabled.
     */
    private val _isGpsEnabled = MutableStateFlow(isGpsEnabled())

    /**
     * Both fine and coarse must be granted; holding only coarse gives false, and
     * getCurrentOrCachedLocation then throws.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * maxAge is in milliseconds and is checked against System.currentTimeMillis. Example: a fix
     * stored at 100000 and read at 130000 with maxAge 60000 passes, because 100000 > 70000; with
     * maxAge 20000 the bound is 110000 and the fix is rejected. Int.MAX_VALUE accepts any age, and
     * a maxAge of 0 rejects nearly every entry. A malformed stored string makes decodeFromString
     * throw instead of returning null.
     */
    private fun getCachedLocation(maxAge: Int): CurrentLocation? {
        val cachedLocation = lastLocation?.let {
            json.decodeFromString(CurrentLocation.serializer(), it)
        }
        if (cachedLocation != null && (maxAge == Int.MAX_VALUE || lastLocationFetchTime > System.currentTimeMillis() - maxAge)) return cachedLocation
        return null
    }


    /**
     * True only when the "gps" provider is on and fine location is granted; if the location
     * service is missing, the result is false.
     */
    override fun isGpsEnabled(): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE)
        return if (service is LocationManager) {
            service.isProviderEnabled("gps") &&
                    hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            false
        }
    }

    /**
     * Before API 23 permissions are granted at install, so the result is true. For apps that
     * target below 23, PermissionChecker is used because it also consults app ops. The !! throws
     * if the package has no applicationInfo.
     */
    @SuppressLint("InlinedApi")
    private fun hasPermission(permission: String): Boolean {
        val pkgInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pkgInfo.applicationInfo!!.targetSdkVersion >= Build.VERSION_CODES.M) {
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            } else {
                PermissionChecker.checkSelfPermission(
                    context, permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        } else true
    }


    override fun isGpsEnabledFlow(): StateFlow<Boolean> = _isGpsEnabled


    override suspend fun getCurrentLocationFlow(): StateFlow<Location?> = _currentLocation

    override fun defaultLocation(): Coordinate =
        Coordinate(defaultLatitude.toDouble(), defaultLongitude.toDouble())

    /**
     * Always queries googleClient and never reads the cache. A successful fix refreshes the stored
     * snapshot and its timestamp, then the in-memory flow. If getCurrentLocation fails, the
     * failure propagates before either is touched.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override suspend fun fetchLocation(): Location {
        val location = googleClient.getCurrentLocation()
        cacheLocation(location)
        updateCurrentLocation(location)
        return location


    }

    /**
     * Throws unless both location permissions are granted. It then prefers a cached fix younger
     * than maxAge milliseconds and otherwise falls back to fetchLocation, which also refreshes the
     * cache.
     */
    override suspend fun getCurrentOrCachedLocation(maxAge: Int): Coordinate {
        if (!hasLocationPermission()) throw Exception("Location permission is not granted")

        // Try to get cached location
        val locationData = getCachedLocation(maxAge)

        if (locationData != null) {
            return Coordinate(locationData.location.latitude, locationData.location.longitude)
        }

        // Fetch fresh location if cache is not valid
        val loc = fetchLocation()
        return Coordinate(loc.latitude, loc.longitude)
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override suspend fun getLocationSettingsResultStatus(): Status =
        suspendCancellableCoroutine { continuation ->
            val apiClient = GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addOnConnectionFailedListener(IgnoreConnectionFailure)
                .addConnectionCallbacks(NoOpConnectionCallbacks())
                .build()

            try {
                // These values are only passed to the settings check (high accuracy, 30000 ms
                // interval, 5000 ms fastest); no location updates are requested here.
                val locationRequest = LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = 30_000L
                    fastestInterval = 5_000L
                }

                val settingsRequestBuilder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                settingsRequestBuilder.setAlwaysShow(true)

                // The pending result is created before connect(). The callback disconnects the
                // client and then resumes the coroutine with the result's Status.
                val callResult = LocationServices.SettingsApi.checkLocationSettings(
                    apiClient, settingsRequestBuilder.build()
                )
                apiClient.connect()
                val settingsCallback = LocationSettingsCallback(continuation)
                callResult.setResultCallback(ResultCallback<LocationSettingsResult> { result ->
                    apiClient.disconnect()
                    settingsCallback.onResult(result)
                })
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }

            // Cancellation while waiting also disconnects, so the client is released whether the
            // call finishes or is cancelled.
            continuation.invokeOnCancellation {
                apiClient.disconnect()
            }
        }

    /**
     * Stamps the current time next to the serialized fix; getCachedLocation's age check compares
     * against this stamp.
     */
    private fun cacheLocation(location: Location) {
        lastLocation = json.encodeToString(CurrentLocation.serializer(), location.toCurrentLocation())
        lastLocationFetchTime = System.currentTimeMillis()
    }

    override fun updateGpsEnabled(enabled: Boolean) {
        _isGpsEnabled.value = enabled
    }

    override fun updateCurrentLocation(location: Location) {
        _currentLocation.value = location
    }

    /**
     * Reads only the in-memory flow, so it is null until fetchLocation or updateCurrentLocation
     * runs on this instance, even if a fix is persisted.
     */
    override fun lastFetchedLocation(): Location? = _currentLocation.value

    override fun lastLocation(): Coordinate? {
        return lastFetchedLocation()?.toCoordinates()
    }

    /**
     * This never returns null: Int.MAX_VALUE as maxAge skips the age check, and an absent fix
     * yields defaultLocation().
     */
    override fun lastLocationFromSharedPref(): Coordinate? {
        // Fetch and decode the location from SharedPref
        val loc = getCachedLocation(Int.MAX_VALUE)?.location?.toCoordinate()
            ?: defaultLocation()

        return loc
    }

    /**
     * Uses the same age check as getCurrentOrCachedLocation but skips the permission check and
     * never fetches, so a stale or absent cache gives null.
     */
    override fun latestUsableLocation(maxAge: Int): Coordinate? {
        // Try to get cached location
        val locationData = getCachedLocation(maxAge)

        if (locationData != null) return locationData.location.toCoordinate()

        return null

    }

}
