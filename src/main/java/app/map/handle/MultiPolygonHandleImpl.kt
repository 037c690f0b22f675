/*
 * Keeps a polygon overlay's Mapbox fill layer and GeoJSON source in step with its properties,
 * starting from the values of the handle it was made from. Setting polygons rebuilds one
 * multi-polygon feature from the rings and sends it to the source. Opacity and visibility changes
 * go to the layer.
 */
package app.map.handle

import app.map.api.PolygonId
import app.map.cartographer.MapConversions
import app.map.cartographer.MapConversions.toMultiPolygonFeatureCollection
import app.map.overlay.MultiPolygonHandle
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.zalrerex.cartographer.LatLng

/** A polygon overlay drawn on Mapbox as a fill layer over one multi-polygon feature. */
class MultiPolygonHandleImpl(
    api: MultiPolygonHandle,
    private val style: Style,
    private val layer: FillLayer,
    private val source: GeoJsonSource,
    polygon: FeatureCollection,
) : MultiPolygonHandle {
    var polygon: FeatureCollection = polygon
        private set

    /**
     * Only the rings reach the map; the PolygonId stays in the field. Each ring becomes a polygon
     * without holes.
     */
    override var polygons: Pair<PolygonId, List<List<LatLng>>> = api.polygons
        set(value) {
            field = value
            polygon = value.second.toMultiPolygonFeatureCollection()
            source.setGeoJson(polygon)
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
}
