/*
 * Carries out the map library's camera requests on a Mapbox map. Each CameraUpdateFactory is
 * turned into a Mapbox CameraUpdate, then moved instantly or animated. The caller's
 * CameraAnimationCallback is wrapped as a Mapbox CancelableCallback. Positions read back are
 * converted into the library's CameraPosition with float fields.
 */
package app.map.cartographer

import app.map.api.CameraAnimationCallback
import app.map.api.CameraAnimator
import app.map.api.CameraUpdateFactory
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.CameraPosition

/** The camera of a Mapbox map, driven by the map library's camera updates. */
class MapboxCameraController(private val mapboxMap: MapboxMap) : CameraAnimator {

    override val cameraPosition: CameraPosition
        get() = mapboxMap.cameraPosition.run {
            // The arguments go in the order target, zoom, tilt, bearing, narrowed from Mapbox's
            // doubles to floats.
            CameraPosition(target.toLatLng(), zoom.toFloat(), tilt.toFloat(), bearing.toFloat())
        }

    /**
     * A scroll has no Mapbox camera update, so it is applied to the map directly and the callback
     * finishes at once; an update that names nothing moves nothing.
     */
    override fun animate(
        cameraUpdate: CameraUpdateFactory,
        duration: Int?,
        callback: CameraAnimationCallback?,
        instant: Boolean,
    ) {
        // A scroll is recognised by scrollByY alone; a missing x scrolls by 0. The callback
        // finishes immediately, with no animation.
        if (cameraUpdate.scrollByY != null) {
            mapboxMap.scrollBy(cameraUpdate.scrollByX ?: 0f, cameraUpdate.scrollByY)
            callback?.onFinish()
            return
        }
        // When the update has neither bounds nor a target, the method returns without calling the
        // callback at all.
        val update = cameraUpdate.toMapboxUpdate() ?: return
        // instant takes precedence over duration; a null duration leaves the animation length to
        // Mapbox's default.
        when {
            instant -> mapboxMap.moveCamera(update, callback.toMapboxCallback())
            duration == null -> mapboxMap.animateCamera(update, callback.toMapboxCallback())
            else -> mapboxMap.animateCamera(update, duration, callback.toMapboxCallback())
        }
    }

    override fun move(cameraUpdate: CameraUpdateFactory, callback: CameraAnimationCallback?) {
        // Because instant is true, no duration applies.
        animate(cameraUpdate, callback = callback, instant = true)
    }

    override fun getMaxZoomLevel(): Float = mapboxMap.maxZoomLevel.toFloat()

    override fun getMinZoomLevel(): Float = mapboxMap.minZoomLevel.toFloat()

    /**
     * This restores the fixed range 0 to 25.5, not whatever preferences the map had before.
     */
    override fun resetMinMaxZoomPreference() {
        mapboxMap.setMinZoomPreference(MIN_ZOOM)
        mapboxMap.setMaxZoomPreference(MAX_ZOOM)
    }

    override fun setMaxZoomPreference(maxZoom: Float) {
        mapboxMap.setMaxZoomPreference(maxZoom.toDouble())
    }

    override fun setMinZoomPreference(minZoom: Float) {
        mapboxMap.setMinZoomPreference(minZoom.toDouble())
    }

    private fun CameraUpdateFactory.toMapboxUpdate(): CameraUpdate? {
        val bounds = bounds
        val latLng = latLng
        val zoom = zoom
        // Bounds take precedence, so a target or zoom set alongside them is ignored; missing
        // padding sides become 0. A zoom without a target yields null, and nothing moves.
        return when {
            bounds != null -> com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(
                bounds.toMapboxBounds(),
                padding?.left ?: 0, padding?.top ?: 0, padding?.right ?: 0, padding?.bottom ?: 0,
            )
            latLng != null && zoom != null -> com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(
                com.mapbox.mapboxsdk.camera.CameraPosition.Builder()
                    .target(latLng.toMapboxLatLng())
                    .zoom(zoom.toDouble())
                    .apply { bearing?.let { bearing(it.toDouble()) } }
                    .build()
            )
            latLng != null -> com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(latLng.toMapboxLatLng())
            else -> null
        }
    }

    private fun CameraAnimationCallback?.toMapboxCallback(): MapboxMap.CancelableCallback? {
        // With a null callback, Mapbox receives no callback at all.
        val callback = this ?: return null
        return object : MapboxMap.CancelableCallback {
            override fun onCancel() = callback.onCancel()

            override fun onFinish() = callback.onFinish()
        }
    }

    private companion object {
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 25.5
    }
}
