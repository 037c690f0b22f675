/*
 * Supplies the app's location: live fixes, a stored last fix with a freshness check, GPS state and
 * a Play services location-settings check. fetchLocation picks the platform or fused client from
 * the cached app config. It then stores the fix as JSON with a timestamp in preferences and
 * publishes it on currentLocationFlow. Read methods fall back in order: the in-memory or fresh
 * stored fix, then any stored fix, then the fixed default coordinates. GPS state is read once at
 * construction into isGpsEnabledFlow and changes afterwards only through updateGpsEnabled.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import passenger.api.AppConfigApi
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.gson.Gson
import app.location4.LocationSource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import prefs.longPref
import prefs.stringPref
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation
import app.data.util.toCurrentLocation
import app.data.util.toTap30Location
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A helper class for location, GPS and permission handling
 *
 * @param context any context from the app
 */
class GpsUserLocationDataStore(
    private val context: Context,
    private val androidLocationClient: AndroidLocationClient,
    private val googleLocationClient: FusedLocationClient,
    private val appRepository: AppConfigApi,
    private val gson: Gson,
) : LocationSource {

    private val defaultLatitude: Float = 35.6892f// Tehran's latitude
    private val defaultLongitude: Float = 51.3890f// Tehran's longitude


    /**
     * Call for current or cached location when we are sure it's GPS is enabled and permission is granted
     * @param maxAge Represents the period that we can assume our current location to be valid. Use
     * integer max value to bypass time validation.
     */
    @Throws(Exception::class)
    override suspend fun getCurrentOrCachedLocation(maxAge: Int): Coordinates {
        // Both fine and coarse permission must be granted; if not, nothing is read or fetched.
        if (!hasLocationPermission()) throw Exception("Location permission is not granted")

        // A stored fix younger than maxAge milliseconds is returned. Otherwise a live fetch runs,
        // which also refreshes the stored fix and the flow.
        return getFreshCachedLocation(maxAge)?.let {
            Coordinates(it.location.latitude, it.location.longitude)
        } ?: run {
            with(fetchLocation()) {
                Coordinates(latitude, longitude)
            }
        }
    }

    override suspend fun fetchLocation(): Location {
        val appConfig = appRepository.getCachedAppConfig()
        val location = when {
            // Only an explicit false selects the platform client; a missing config, a missing
            // googlePlayConfig or a value of true all use the fused client.
            appConfig?.googlePlayConfig?.enabled == false -> {
                androidLocationClient.getCurrentLocation()
            }
            else -> {
                googleLocationClient.getCurrentLocation()
            }
        }

        // The fix is stored before it is published, so when the flow emits, the preference-backed
        // reads already return the same fix.
        cacheLocation(location)
        updateCurrentLocation(location)

        return location
    }

    override suspend fun getLocationSettingsResultStatus(): Status {
        return suspendCancellableCoroutine { continuation ->

            val mGoogleApiClient: GoogleApiClient = GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addOnConnectionFailedListener(ConnectionFailedListener)
                .addConnectionCallbacks(ConnectionCallbacks())
                .build()

            try {
                val locationRequest = LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = 30 * 1000L
                    fastestInterval = 5 * 1000L
                }

                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)

                // Show the dialog when we need to open location.
                builder.setAlwaysShow(true)

                // The settings check is requested before connect is called; its outcome arrives
                // only through the result callback below.
                val result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
                mGoogleApiClient.connect()

                // The client is disconnected before resuming, so a completed check leaves no
                // connection open. The status is passed on unchanged, including non-success codes
                // that callers must inspect.
                result.setResultCallback { settingsResult ->
                    mGoogleApiClient.disconnect()
                    LocationSettingsCallback(continuation).onResult(settingsResult)
                }
            } catch (th: Throwable) {
                // An exception while building or issuing the request fails the coroutine with that
                // same throwable.
                continuation.resumeWithException(th)
            }

            continuation.invokeOnCancellation { mGoogleApiClient.disconnect() }
        }
    }

    /**
     * Get a Location Object from memory
     * @return a [Location] representing user's last location. Call [Location.latitude] or [Location.longitude]
     * if you want latitude and longitude respectively. It can be null if no location has been fetched yet.
     * */
    override fun lastFetchedLocation(): Location? = currentLocationCache.value

    override fun lastLocation(): Coordinates {
        // Prefers the in-memory fix from this process, then any stored fix regardless of its age,
        // then the default coordinates.
        return lastFetchedLocation()?.toTap30Location() ?: lastLocationFromSharedPref()
    }

    @Suppress("SameParameterValue")
    override fun latestUsableLocation(maxAge: Int): Coordinates {
        // Example: with maxAge 60000 and a fix stored 90 seconds ago, the fresh check fails.
        // lastLocationFromSharedPref then returns that same fix because it ignores age, so only a
        // missing stored fix reaches the default.
        return getFreshCachedLocation(maxAge)?.location ?: lastLocationFromSharedPref()
    }

    override fun lastLocationFromSharedPref(): Coordinates {
        // Falls back to defaultLocation when nothing has been stored.
        return getFreshCachedLocation(Int.MAX_VALUE)?.location ?: defaultLocation()
    }

    override fun isGpsEnabled(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.run {
            // Requires both the GPS provider to be on and fine permission to be granted; a missing
            // LocationManager gives false.
            isProviderEnabled(LocationManager.GPS_PROVIDER) && context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        } ?: false

    override fun defaultLocation(): Coordinates = Coordinates(defaultLatitude.toDouble(), defaultLongitude.toDouble())


    override val currentLocationFlow: StateFlow<Location?>
        get() = currentLocationCache

    override val isGpsEnabledFlow: StateFlow<Boolean>
        get() = isGpsEnabledCache

    override fun updateCurrentLocation(location: Location) {
        currentLocationCache.value = location
    }

    override fun updateGpsEnabled(isEnabled: Boolean) {
        isGpsEnabledCache.value = isEnabled
    }

    @Suppress("SameParameterValue")
    private fun getFreshCachedLocation(maxAge: Int): CurrentLocation? {
        val fetchTime = lastLocationFetchTime
        val cachedObject = lastLocation?.let { gson.fromJson(it, CurrentLocation::class.java) }

        // maxAge is in milliseconds and is compared with the stored epoch time. For example,
        // maxAge 60000 at now = 1,000,000 accepts a fetchTime above 940,000. Int.MAX_VALUE skips
        // the age test, and a fix that was never stored gives null whatever the age.
        return if (cachedObject != null && (maxAge == Int.MAX_VALUE || fetchTime > System.currentTimeMillis() - maxAge)) {
            cachedObject
        } else {
            null
        }
    }

    private fun cacheLocation(location: Location) {
        // The time saved is the moment of caching, not the fix's own timestamp.
        lastLocation = gson.toJson(location.toCurrentLocation())
        lastLocationFetchTime = System.currentTimeMillis()
    }

    /**
     * These initialisers run at construction in declaration order, so the GPS flow starts with the
     * state at creation time and the location flow starts empty.
     */
    private val currentLocationCache = MutableStateFlow<Location?>(null)
    private val isGpsEnabledCache = MutableStateFlow(isGpsEnabled())

    /**
     * Checks if the app already has [permissionName] or not.
     */
    private fun Context.hasPermission(permissionName: String): Boolean {
        // Below API 23, permissions are granted at install, so true is returned without a check.
        // From API 23 on, apps targeting 23 or higher use the runtime check, and older targets go
        // through PermissionChecker, which also considers app-op state.
        val targetSdkVersion = context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo!!.targetSdkVersion
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (
            if (targetSdkVersion >= Build.VERSION_CODES.M)
                checkSelfPermission(permissionName)
            else
                PermissionChecker.checkSelfPermission(this, permissionName)
            ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    // SharedPreference to store last location
    private var lastLocation: String? by stringPref("last_location", null)

    // SharedPreference to store time of storing location
    private var lastLocationFetchTime: Long by longPref(
        "LastLocationFetchTime",
        0
    )

    /**
     * Connects the settings result callback to the suspended caller by resuming with the result's
     * status.
     */
    private class LocationSettingsCallback(private val continuation: CancellableContinuation<Status>) : ResultCallback<LocationSettingsResult> {
        override fun onResult(locationSettingsResult: LocationSettingsResult) {
            continuation.resume(locationSettingsResult.status)
        }
    }

    /**
     * Both listeners have empty bodies, so the settings outcome reaches the caller only through
     * the result callback or cancellation.
     */
    private object ConnectionFailedListener : GoogleApiClient.OnConnectionFailedListener {
        override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    }

    private class ConnectionCallbacks : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(bundle: Bundle?) {}

        override fun onConnectionSuspended(i: Int) {}
    }
}
