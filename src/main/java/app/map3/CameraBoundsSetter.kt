/*
 * Limits where the Mapbox camera target may move by passing the given bounds, which may be null,
 * straight to the map.
 */
package app.map3

import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

class CameraBoundsSetter(private val map: MapboxMap) : (MapPropertiesNode, LatLngBounds?) -> Unit {
    override fun invoke(node: MapPropertiesNode, bounds: LatLngBounds?) {
        map.setLatLngBoundsForCameraTarget(bounds)
    }
}
