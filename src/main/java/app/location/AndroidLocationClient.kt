/*
 * Gets one device location as a suspending call through the platform LocationManager.
 * getCurrentLocation starts a dedicated HandlerThread and registers a single-update request whose
 * callbacks run on that thread's looper. It then suspends until the nested listener resumes the
 * coroutine with the first fix, and the listener stops that looper. On cancellation, the request
 * is removed and the thread is stopped instead.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AndroidLocationClient
constructor(
    private val context: Context
) {

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location = suspendCancellableCoroutine {
        // A new thread for each call gives the listener a looper to be called on, so the caller
        // does not need to be on a looper thread.
        val handlerThread = HandlerThread("Android Location Handler Thread")
        handlerThread.start()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listener = AndroidLocationListener(it)

        // Asks for a high-power provider and drops altitude, bearing and speed, so the choice is
        // based only on position.
        val criteria = Criteria().apply {
            isAltitudeRequired = false
            isBearingRequired = false
            isSpeedRequired = false
            powerRequirement = Criteria.POWER_HIGH
        }

        locationManager.requestSingleUpdate(criteria, listener, handlerThread.looper)

        it.invokeOnCancellation {
            locationManager.removeUpdates(listener)
            handlerThread.quitSafely()
        }
    }

    private class AndroidLocationListener(private val continuation: CancellableContinuation<Location>) : LocationListener {
        override fun onLocationChanged(location: Location) {
            continuation.resume(location)
            // This callback runs on the handler thread's looper, so quitting the current looper
            // ends that thread once the single fix has been delivered.
            Looper.myLooper()?.quitSafely()
        }

        override fun onProviderDisabled(provider: String) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }
}
