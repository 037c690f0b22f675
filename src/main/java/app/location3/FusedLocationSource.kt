/*
 * Fetches one high-accuracy location fix from the fused location provider for a suspending caller.
 * getCurrentLocation creates a handler thread inside the suspension, checks for fine or coarse
 * location permission, and requests updates on that thread's looper. The callback resumes the
 * coroutine, removes itself and quits the thread. A missing permission or any thrown error quits
 * the thread and resumes with an exception instead. Cancellation removes the callback and quits
 * the thread.
 */
package app.location3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Get via the fused location provider (Google Play services location API)
 */
internal class FusedLocationSource(
    private val context: Context
) {

    suspend fun getCurrentLocation(): Location {
        return suspendCancellableCoroutine { continuation ->
            val handlerThread = HandlerThread("Fused Location Handler Thread")
            handlerThread.start()
            val request = LocationRequest()
            request.setSmallestDisplacement(0.0f)
            // The request asks for a single update, and a zero interval and zero displacement set
            // no timing or distance threshold for it.
            request.setNumUpdates(1)
            request.setInterval(0)
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // Hands the delivered location to the waiting coroutine, then unregisters this
                    // callback and ends the thread.
                    locationResult
                        ?.locations
                        ?.forEach { continuation.resume(it) }

                    LocationServices.getFusedLocationProviderClient(context)
                        .removeLocationUpdates(this)
                    handlerThread.quitSafely()
                }
            }

            try {
                // The request is refused only when neither fine nor coarse permission is granted;
                // either one alone lets it proceed.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    handlerThread.quit()
                    continuation.resumeWithException(Exception("Location permission denied"))
                } else {
                    LocationServices.getFusedLocationProviderClient(context)
                        .requestLocationUpdates(
                            request,
                            locationCallback,
                            handlerThread.looper
                        )
                }
            } catch(t: Throwable) {
                // Any error from the permission check or the update request ends the thread and
                // reaches the caller as the thrown exception.
                handlerThread.quit()
                continuation.resumeWithException(t)
            }

            // Unregisters the callback on cancellation so the provider stops delivering to a
            // coroutine that no longer waits.
            continuation.invokeOnCancellation {
                LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback)
                handlerThread.quitSafely()
            }
        }
    }

}
