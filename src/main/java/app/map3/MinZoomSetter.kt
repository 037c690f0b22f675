/*
 * Sets the map's lowest allowed zoom level to the value it is invoked with.
 */
package app.map3

import com.mapbox.mapboxsdk.maps.MapboxMap

class MinZoomSetter(private val map: MapboxMap) : (MapPropertiesNode, Double) -> Unit {
    override fun invoke(node: MapPropertiesNode, zoom: Double) {
        map.setMinZoomPreference(zoom)
    }
}
