/*
 * Gets one device location as a suspending call through the Google Play services fused provider.
 * getCurrentLocation starts a dedicated HandlerThread and asks for a single high-accuracy update
 * delivered on that thread's looper. The callback resumes the coroutine, then unregisters itself
 * and stops the thread. Without fine or coarse location permission, or if the request throws, the
 * thread is stopped and the coroutine fails with that exception instead. On cancellation, the
 * callback is unregistered and the thread is stopped.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FusedLocationClient
constructor(
    private val context: Context
) {
    suspend fun getCurrentLocation(): Location = suspendCancellableCoroutine {
        val handlerThread = HandlerThread("Fused Location Handler Thread")
        handlerThread.start()

        // A displacement of zero and an interval of zero ask for a fix as soon as one is
        // available, and numUpdates = 1 limits the request to one delivery.
        val locationRequest = LocationRequest().apply {
            setSmallestDisplacement(0f)
            setInterval(0)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            numUpdates = 1
        }

        val fusedLocationProviderClient: FusedLocationProviderClient

        val locationCallback = object : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                locationResult?.locations?.forEach { location: Location ->
                    it.resume(location)
                }

                // A new client lookup is used to unregister because the callback is created before
                // the client variable is assigned.
                LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this)
                handlerThread.quitSafely()
            }

        }

        try {
            // Either fine or coarse permission is enough here, unlike the data store, which
            // requires both.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, handlerThread.looper)
            } else {
                handlerThread.quitSafely()
                it.resumeWithException(Exception("Location permission denied"))
            }
        } catch (th: Throwable) {
            handlerThread.quitSafely()
            it.resumeWithException(th)
        }

        it.invokeOnCancellation {
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback)
            handlerThread.quitSafely()
        }
    }
}
