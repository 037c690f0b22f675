/*
 * Draws a nearby car as one bitmap overlay, attached to the map at construction. Each location
 * update turns it to face the new point, then either moves it at once or animates it there
 * linearly over one second. Only one animation runs at a time, and detach stops it before removing
 * the overlay.
 */
package carmarker

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.location.Location
import android.view.animation.LinearInterpolator
import app.map.api.BaseMap
import app.map.overlay.BitmapOverlay
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng

/**
 * A nearby car on the map: attached on creation, turned to its bearing, and moved to each new location,
 * gliding there when smooth is set, else jumping.
 */
class CarMarker(
    map: BaseMap,
    icon: Bitmap,
    location: LatLng,
    bearing: Float?,
    visible: Boolean,
    imageId: String,
    private val smooth: Boolean,
) {
    private val overlay = BitmapOverlay(icon, listOf(location), imageId).apply {
        anchor = Anchor.ANCHOR_CENTER
        rotation = bearing
        this.visible = visible
    }

    private var animator: ValueAnimator? = null

    init {
        map.attach(overlay)
    }

    fun locationUpdated(location: LatLng) {
        val from = overlay.markers.first()
        // Skipping an equal location avoids restarting the glide and resetting the rotation.
        if (from == location) return
        // Cancelling stops the old glide from overwriting the markers; from was read first, so a
        // mid-way marker glides on from where it stands.
        animator?.cancel()
        val result = FloatArray(2)
        Location.distanceBetween(from.latitude, from.longitude, location.latitude, location.longitude, result)
        // result[1] is the initial bearing in degrees from the old point to the new one.
        overlay.rotation = result[1]
        if (!smooth) {
            overlay.markers = listOf(location)
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = MOVE_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                val fraction = it.animatedFraction.toDouble()
                overlay.markers = listOf(
                    LatLng(
                        from.latitude + (location.latitude - from.latitude) * fraction,
                        from.longitude + (location.longitude - from.longitude) * fraction,
                    )
                )
            }
            start()
        }
    }

    fun isVisible(): Boolean = overlay.visible

    fun setVisibility(visible: Boolean) {
        overlay.visible = visible
    }

    fun detach(map: BaseMap) {
        animator?.cancel()
        map.detach(overlay)
    }

    private companion object {
        const val MOVE_DURATION = 1000L
    }
}
