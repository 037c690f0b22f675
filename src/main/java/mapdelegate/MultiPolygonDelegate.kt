/*
 * Redraws all Google polygons from scratch on construction and whenever polygons is assigned. It
 * keeps them in drawn so that zIndex and visible writes can reach each one; detach removes and
 * forgets them.
 */
package mapdelegate

import app.googlemap.asGoogleMapZIndex
import app.googlemap.toLatLng
import app.map.api.PolygonId
import app.map.overlay.MultiPolygonHandle
import app.map.overlay.PolygonOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.zalrerex.cartographer.LatLng

/** Draws each ring of the overlay as one Google polygon, as the Mapbox side draws each as one polygon. */
class MultiPolygonDelegate(overlay: PolygonOverlay, private val googleMap: GoogleMap) : MultiPolygonHandle {
    private val drawn = mutableListOf<Polygon>()

    override var zIndex: Float? = overlay.zIndex
        set(value) {
            field = value
            drawn.forEach { it.zIndex = (value ?: 0f).asGoogleMapZIndex() }
        }
    override var alpha: Float = overlay.alpha
    override var visible: Boolean = overlay.visible
        set(value) {
            field = value
            drawn.forEach { it.isVisible = value }
        }

    override var polygons: Pair<PolygonId, List<List<LatLng>>> = overlay.polygons
        set(value) {
            field = value
            draw()
        }

    /**
     * Must follow the property declarations: draw reads drawn, zIndex, visible and polygons, which
     * Kotlin initializes in source order.
     */
    init {
        draw()
    }

    private fun draw() {
        detach()
        // Empty rings are skipped, and each other ring becomes its own polygon; for example, rings
        // of 4, 0 and 5 points draw two polygons.
        polygons.second.filter { it.isNotEmpty() }.forEach { ring ->
            drawn += googleMap.addPolygon(
                PolygonOptions()
                    .addAll(ring.map { it.toLatLng() })
                    .zIndex((zIndex ?: 0f).asGoogleMapZIndex())
                    .visible(visible)
            )
        }
    }

    fun detach() {
        drawn.forEach { it.remove() }
        drawn.clear()
    }
}
