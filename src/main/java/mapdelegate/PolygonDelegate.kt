/*
 * Adds its Google polygon once, at construction, from the overlay's nodes, zIndex and visibility.
 * Afterwards each setter stores the value and pushes it to that polygon until detach removes it.
 */
package mapdelegate

import app.googlemap.asGoogleMapZIndex
import app.googlemap.toLatLng
import app.map.overlay.GoogleMapPolygonDelegate
import app.map.overlay.PolygonHandle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolygonOptions
import com.zalrerex.cartographer.LatLng

/** Draws a polygon overlay as one Google polygon. */
class PolygonDelegate(overlay: GoogleMapPolygonDelegate, googleMap: GoogleMap) : PolygonHandle {
    /**
     * A null zIndex counts as 0 before asGoogleMapZIndex converts it.
     */
    private val polygon = googleMap.addPolygon(
        PolygonOptions()
            .addAll(overlay.nodes.map { it.toLatLng() })
            .zIndex((overlay.zIndex ?: 0f).asGoogleMapZIndex())
            .visible(overlay.visible)
    )

    override var nodes: List<LatLng> = overlay.nodes
        set(value) {
            field = value
            // The whole point list is replaced, not extended.
            polygon.points = value.map { it.toLatLng() }
        }
    override var zIndex: Float? = overlay.zIndex
        set(value) {
            field = value
            polygon.zIndex = (value ?: 0f).asGoogleMapZIndex()
        }
    override var alpha: Float = overlay.alpha
    override var visible: Boolean = overlay.visible
        set(value) {
            field = value
            polygon.isVisible = value
        }

    fun detach() {
        polygon.remove()
    }
}
