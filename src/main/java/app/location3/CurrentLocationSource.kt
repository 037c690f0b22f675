/*
 * Fetches one location fix from the platform LocationManager for a suspending caller.
 * getCurrentLocation starts a dedicated handler thread and asks for a single update on that
 * thread's looper. The request asks for high power and does not require altitude, bearing or
 * speed. It then suspends until SingleUpdateListener resumes the coroutine with the first fix.
 * Cancelling the coroutine removes the listener, and the thread is quit once the call returns or
 * throws.
 */
package app.location3

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.HandlerThread
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Get via LocationManager (Android 'traditional' location API)
 */
internal class CurrentLocationSource(
    private val context: Context
) {

    /**
     * The caller must already hold a location permission, since requestSingleUpdate throws
     * SecurityException without one.
     */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location {
        val handlerThread = HandlerThread("Android Location Handler Thread")
        handlerThread.start()
        try {
        return suspendCancellableCoroutine { continuation ->

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            val listener = SingleUpdateListener(continuation)

            val criteria = Criteria()

            criteria.isAltitudeRequired=false
            criteria.isBearingRequired=false
            criteria.isSpeedRequired=false
            criteria.powerRequirement = Criteria.POWER_HIGH

            locationManager.requestSingleUpdate(criteria, listener, handlerThread.looper)
            // Removes the listener so a cancelled request stops receiving updates.
            continuation.invokeOnCancellation {
                locationManager.removeUpdates(listener)
            }
        }
        } finally {
            // Runs only after the suspension ends by resuming, cancelling or throwing, so the
            // looper that delivers the callback stays alive for as long as it is needed.
            handlerThread.quitSafely()
        }
    }

    internal class SingleUpdateListener(
        private val continuation: CancellableContinuation<Location>
    ) : LocationListener {

        override fun onLocationChanged(location: Location) {
            continuation.resume(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // noop
        }

        override fun onProviderEnabled(provider: String) {
            // noop
        }

        override fun onProviderDisabled(provider: String) {
            // noop
        }
    }

}
