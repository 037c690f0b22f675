/*
 * Adapts a GoogleMap to the CameraAnimator interface. Camera requests arrive as the app's
 * CameraUpdateFactory and are converted by toCameraFactory; a request that converts to null is
 * ignored. For a non-instant animation, all gestures are switched off first. The caller's callback
 * is wrapped in GestureRestoringCallback, so on finish or cancel the gestures go back to the
 * zoom-gesture flag read before the animation. Position, zoom limits and zoom preferences are read
 * from or passed straight to the GoogleMap.
 */
package app.googlemap

import app.map.api.CameraAnimationCallback
import app.map.api.CameraAnimator
import app.map.api.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.zalrerex.cartographer.CameraPosition

class GoogleCameraController(val googleMap: GoogleMap) : CameraAnimator {
    private val mapLoadedCallbacks = mutableListOf<GoogleMap.OnMapLoadedCallback>()

    init {
        googleMap.setOnMapLoadedCallback {
            notifyMapLoaded()
        }
    }

    private fun notifyMapLoaded() {
        mapLoadedCallbacks.forEach { it.onMapLoaded() }
        mapLoadedCallbacks.clear()
    }

    override fun animate(
        cameraUpdate: CameraUpdateFactory,
        duration: Int?,
        callback: CameraAnimationCallback?,
        instant: Boolean,
    ) {
        val zoomGesturesEnabled = googleMap.uiSettings.isZoomGesturesEnabled
        val googleCallback = cameraUpdate.toCameraFactory()

        var realCallback = callback

        // Gestures stay locked while the camera animates and are restored once it finishes.
        if (!instant && googleCallback != null) {
            googleMap.uiSettings.setAllGesturesEnabled(false)
            realCallback = GestureRestoringCallback(callback, this, zoomGesturesEnabled)
        }

        if (googleCallback != null) {
            if (duration == null) {
                // Without a duration the SDK's default animation length is used; a null callback
                // becomes a null CancelableCallback.
                googleMap.animateCamera(googleCallback, realCallback.toCancelableCallback())
            } else {
                googleMap.animateCamera(googleCallback, duration, realCallback.toCancelableCallback())
            }
        }
    }

    override val cameraPosition: CameraPosition
        get() = googleMap.cameraPosition.run {
            // The target is converted from the SDK LatLng to the cartographer LatLng; zoom, tilt
            // and bearing are copied unchanged.
            CameraPosition(target.toLatLng(), zoom, tilt, bearing)
        }

    override fun getMaxZoomLevel(): Float {
        return googleMap.maxZoomLevel
    }

    override fun getMinZoomLevel(): Float {
        return googleMap.minZoomLevel
    }

    override fun move(cameraUpdate: CameraUpdateFactory, callback: CameraAnimationCallback?) {
        val googleCallback = cameraUpdate.toCameraFactory()

        if (googleCallback != null) {
            // moveCamera jumps to the target at once, so gestures are never locked here.
            googleMap.moveCamera(googleCallback)
        }
    }

    override fun resetMinMaxZoomPreference() {
        googleMap.resetMinMaxZoomPreference()
    }

    override fun setMaxZoomPreference(maxZoom: Float) {
        googleMap.setMaxZoomPreference(maxZoom)
    }

    override fun setMinZoomPreference(minZoom: Float) {
        googleMap.setMinZoomPreference(minZoom)
    }
}
