package app.map.api

import com.zalrerex.cartographer.CameraPosition

/** The map's camera: where it looks, and moving it at once or animated. */
interface CameraAnimator {
    val cameraPosition: CameraPosition

    fun animate(
        cameraUpdate: CameraUpdateFactory,
        duration: Int? = null,
        callback: CameraAnimationCallback? = null,
        instant: Boolean = false,
    )

    fun move(cameraUpdate: CameraUpdateFactory, callback: CameraAnimationCallback? = null)

    fun getMaxZoomLevel(): Float

    fun getMinZoomLevel(): Float

    fun resetMinMaxZoomPreference()

    fun setMaxZoomPreference(maxZoom: Float)

    fun setMinZoomPreference(minZoom: Float)
}
