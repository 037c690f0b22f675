/*
 * Adds one Google circle when constructed and then mirrors every property write onto it: each
 * setter stores the new value and pushes it to the circle. Fill colour and alpha are merged by
 * fill, so changing either one recomputes the circle's colour from both stored values.
 */
package mapdelegate

import android.graphics.Color
import app.googlemap.asGoogleMapZIndex
import app.googlemap.toLatLng
import app.map.overlay.CircleHandle
import app.map.overlay.CircleOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.zalrerex.cartographer.LatLng

/** Draws a circle overlay on a Google map; the alpha scales the fill colour's own alpha. */
class CircleDelegate(overlay: CircleOverlay, googleMap: GoogleMap) : CircleHandle {
    /**
     * Stroke width 0 leaves only the fill visible; a null zIndex counts as 0 before
     * asGoogleMapZIndex converts it.
     */
    val circle = googleMap.addCircle(
        CircleOptions()
            .center(overlay.marker.toLatLng())
            .radius(overlay.radius)
            .fillColor(fill(overlay.fillColor, overlay.alpha))
            .strokeWidth(0f)
            .zIndex((overlay.zIndex ?: 0f).asGoogleMapZIndex())
            .visible(overlay.visible)
            .clickable(true)
    )

    /**
     * Initializers set backing fields without calling the setters, so construction does not touch
     * the circle again.
     */
    override var radius: Double = overlay.radius
        set(value) {
            field = value
            circle.radius = value
        }
    override var marker: LatLng = overlay.marker
        set(value) {
            field = value
            circle.center = value.toLatLng()
        }
    override var fillColor: Int? = overlay.fillColor
        set(value) {
            field = value
            circle.fillColor = fill(value, alpha)
        }
    override var alpha: Float = overlay.alpha
        set(value) {
            field = value
            circle.fillColor = fill(fillColor, value)
        }
    override var zIndex: Float? = overlay.zIndex
        set(value) {
            field = value
            circle.zIndex = (value ?: 0f).asGoogleMapZIndex()
        }
    override var visible: Boolean = overlay.visible
        set(value) {
            field = value
            circle.isVisible = value
        }

    fun detach() {
        circle.remove()
    }

    private fun fill(color: Int?, alpha: Float): Int {
        // Example: fill colour 0x80FF0000 (alpha 128) with alpha 0.5 gives 64, so 0x40FF0000. A
        // null colour becomes transparent, whose alpha 0 keeps the result invisible for any alpha.
        val base = color ?: Color.TRANSPARENT
        return Color.argb((Color.alpha(base) * alpha).toInt(), Color.red(base), Color.green(base), Color.blue(base))
    }
}
