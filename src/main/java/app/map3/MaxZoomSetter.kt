/*
 * Sets the map's highest allowed zoom level to the value it is invoked with.
 */
package app.map3

import com.mapbox.mapboxsdk.maps.MapboxMap

class MaxZoomSetter(private val map: MapboxMap) : (MapPropertiesNode, Double) -> Unit {
    override fun invoke(node: MapPropertiesNode, zoom: Double) {
        map.setMaxZoomPreference(zoom)
    }
}
