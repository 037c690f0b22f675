/*
 * Enables or disables tilt gestures on the wrapped Mapbox map according to the flag.
 */
package app.map3

import com.mapbox.mapboxsdk.maps.MapboxMap

class TiltGesturesSetter(private val map: MapboxMap) : (MapPropertiesNode, Boolean) -> Unit {
    override fun invoke(node: MapPropertiesNode, enabled: Boolean) {
        map.uiSettings.isTiltGesturesEnabled = enabled
    }
}
