/*
 * Adds its Google polyline once, at construction, from the overlay's nodes, width, zIndex and
 * visibility. Afterwards the nodes, width, zIndex and visible setters store the value and push it
 * to that polyline until detach removes it.
 */
package mapdelegate

import app.googlemap.asGoogleMapZIndex
import app.googlemap.toLatLng
import app.map.overlay.GoogleMapPolylineDelegate
import app.map.overlay.PolylineHandle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolylineOptions
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng

/** Draws a line overlay as one Google polyline. */
class PolylineDelegate(
    overlay: GoogleMapPolylineDelegate,
    googleMap: GoogleMap,
    private val overlayView: CartographerOverlayView,
) : PolylineHandle {
    /**
     * The integer width is passed as a float, since Google polylines take their width in screen
     * pixels; a null zIndex counts as 0.
     */
    private val polyline = googleMap.addPolyline(
        PolylineOptions()
            .addAll(overlay.nodes.map { it.toLatLng() })
            .width(overlay.width.toFloat())
            .zIndex((overlay.zIndex ?: 0f).asGoogleMapZIndex())
            .visible(overlay.visible)
    )

    override var nodes: List<LatLng> = overlay.nodes
        set(value) {
            field = value
            // Assigning nodes replaces every point of the line at once.
            polyline.points = value.map { it.toLatLng() }
        }
    override var width: Int = overlay.width
        set(value) {
            field = value
            polyline.width = value.toFloat()
        }
    override var zIndex: Float? = overlay.zIndex
        set(value) {
            field = value
            polyline.zIndex = (value ?: 0f).asGoogleMapZIndex()
        }
    override var alpha: Float = overlay.alpha
    override var visible: Boolean = overlay.visible
        set(value) {
            field = value
            polyline.isVisible = value
        }

    fun detach() {
        polyline.remove()
    }
}
