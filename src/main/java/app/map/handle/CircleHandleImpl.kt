/*
 * Keeps a circle overlay's Mapbox fill layer and GeoJSON source in step with its properties,
 * starting from the values of the handle it was made from. Centre and radius changes rebuild the
 * polygon through MapConversions.toCirclePolygon and send it to the source. Colour, opacity and
 * visibility changes go to the layer.
 */
package app.map.handle

import app.map.cartographer.MapConversions
import app.map.overlay.CircleHandle
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.zalrerex.cartographer.LatLng

/** A circle overlay drawn on Mapbox as a fill layer over one polygon that approximates it. */
class CircleHandleImpl(
    api: CircleHandle,
    private val style: Style,
    private val layer: FillLayer,
    private val source: GeoJsonSource,
    polygon: Polygon,
) : CircleHandle {
    /**
     * Holds the polygon last sent to the source; until the first redraw, it is the one passed in.
     */
    var polygon: Polygon = polygon
        private set

    override var radius: Double = api.radius
        set(value) {
            field = value
            redraw()
        }
    override var marker: LatLng = api.marker
        set(value) {
            field = value
            redraw()
        }
    override var fillColor: Int? = api.fillColor
        set(value) {
            field = value
            // This also re-applies the current visibility; a null colour leaves the layer's fill
            // colour as it was.
            MapConversions.setupCircleProperties(layer, value, visible)
        }
    /**
     * zIndex is only stored; the layer keeps its place in the style.
     */
    override var zIndex: Float? = api.zIndex
    override var alpha: Float = api.alpha
        set(value) {
            field = value
            layer.setProperties(PropertyFactory.fillOpacity(value))
        }
    override var visible: Boolean = api.visible
        set(value) {
            field = value
            layer.setProperties(MapConversions.toVisibility(value))
        }

    private fun redraw() {
        // The result is a single outer ring of 65 points, with the first point repeated at the
        // end.
        polygon = Polygon.fromLngLats(listOf(MapConversions.toCirclePolygon(marker, radius).map(MapConversions::toPoint)))
        source.setGeoJson(polygon)
    }
}
