/*
 * Shows or hides the compass of the wrapped Mapbox map according to the flag it is invoked with.
 */
package app.map3

import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Corresponds to UiSettings.setCompassEnabled.
 */
class CompassSetter(private val map: MapboxMap) : (MapPropertiesNode, Boolean) -> Unit {
    override fun invoke(node: MapPropertiesNode, enabled: Boolean) {
        map.uiSettings.isCompassEnabled = enabled
    }
}
